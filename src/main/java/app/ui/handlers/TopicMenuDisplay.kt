package app.ui.handlers

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment

/**
 * Shows the topic options popup menu for [TopicDetailsFragment]
 *
 * @property topicFragment The fragment to whom this onclick method instance is bound
 */
class TopicMenuDisplay(private val topicFragment: TopicDetailsFragment) : (View, Feed?) -> Unit {

    override fun invoke(menuView: View, topic: Feed?) {
        val popupMenu = PopupMenu(menuView.context, menuView, Gravity.START)
        popupMenu.inflate(R.menu.topic_details)
        // When neither side has an id (no topic, no user, or no signed-in user), both sides are
        // null and compare equal, so the owner items show.
        val isOwner = topic?.user?.id == CurrentUser.getCurrentUser()?.id
        popupMenu.menu.apply {
            findItem(R.id.edit_topic).isVisible = isOwner
            findItem(R.id.delete_topic).isVisible = isOwner
            // Exactly one group is visible: edit and delete for the owner, report for everyone
            // else.
            findItem(R.id.report_topic).isVisible = !isOwner
        }
        // Clicks go to the fragment's own options handling, so the fragment decides what each item
        // does.
        popupMenu.setOnMenuItemClickListener { item -> topicFragment.onOptionsItemSelected(item) }
        //Shows the menu
        popupMenu.show()
    }
}
