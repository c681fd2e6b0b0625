package listeners

import android.view.View
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.Role
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment
import se.velrivik.pitch.ui.fragment.discuss.PagedDiscussFragment
import se.velrivik.pitch.utils.navigateWithDirections
import app.nav.args.ActionDiscussToCreateTopic
import app.nav.args.ActionDiscussToManageArticle

/**
 * type sets both the action and what target must be: 2 a TopicDetailsFragment, any other value a
 * PagedDiscussFragment. A mismatched target throws ClassCastException.
 */
class ClickActionListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            2 -> {
                val fragment = target as TopicDetailsFragment
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            else -> {
                val fragment = target as PagedDiscussFragment
                if (CurrentUser.isConfirmed()) {
                    val user = CurrentUser.getCurrentUser()
                    val role = user?.role
                    // Only ADMIN gets ActionDiscussToManageArticle (a new article). Every other
                    // role, a null user and a null role all get ActionDiscussToCreateTopic.
                    val direction = when (role) {
                        Role.ADMIN -> ActionDiscussToManageArticle(-1L)
                        else -> ActionDiscussToCreateTopic(null)
                    }
                    NavHostFragment.findNavController(fragment).navigateWithDirections(direction)
                } else {
                    // Guests are told to register before creating a topic
                    val activity = fragment.mainActivity
                    // If the fragment has no activity, the guest message is not shown.
                    if (activity != null) {
                        activity.showChatBubble(fragment.getString(R.string.guest_user_create_topic))
                    }
                }
            }
        }
    }
}
