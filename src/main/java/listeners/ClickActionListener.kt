package listeners

import android.view.View
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import com.brivolix.amg_quaridex.controls.AMGQuariDexStandardControl
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.Role
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment
import se.velrivik.pitch.ui.fragment.discuss.PagedDiscussFragment
import se.velrivik.pitch.utils.NavigationUtils
import app.nav.args.ActionDiscussToCreateTopic
import app.nav.args.ActionDiscussToManageArticle

/**
 * type sets both the action and what target must be: 0 a control, 1 an ArticleFragment, 2 a
 * TopicDetailsFragment, any other value a PagedDiscussFragment. A mismatched target throws
 * ClassCastException.
 */
class ClickActionListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val control = target as AMGQuariDexStandardControl
                val player = control.player
                if (player != null) {
                    player.performAction()
                }
            }
            1 -> ArticleFragment.k0(target as ArticleFragment, view)
            2 -> {
                val fragment = target as TopicDetailsFragment
                NavHostFragment.findNavController(fragment).s()
            }
            else -> {
                val fragment = target as PagedDiscussFragment
                if (CurrentUser.isConfirmed()) {
                    val user = CurrentUser.getCurrentUser()
                    val role = user?.role
                    // Only ADMIN gets ActionDiscussToCreateTopic. Every other role, a null user
                    // and a null role all get ActionDiscussToManageArticle.
                    val direction = when (role) {
                        Role.ADMIN -> ActionDiscussToCreateTopic(-1L)
                        else -> ActionDiscussToManageArticle(null)
                    }
                    NavigationUtils.navigateSafely(NavHostFragment.findNavController(fragment), direction)
                } else {
                    // Guests are told to register before creating a topic
                    val activity = fragment.getMainActivity()
                    // If the fragment has no activity, the guest message is not shown.
                    if (activity != null) {
                        activity.showMessage(fragment.getString(R.string.guest_user_create_topic))
                    }
                }
            }
        }
    }
}
