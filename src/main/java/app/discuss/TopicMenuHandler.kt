/*
 * Shows a popup menu of topic actions anchored at the tapped view. The feed's author sees edit and
 * delete, anyone else sees report, and item clicks go to MenuActionListener with the feed and
 * fragment.
 */
package app.discuss

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.callbacks2.MenuActionListener
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed

class TopicMenuHandler(private val fragment: DiscussPageFragment) :
    (View, Feed?) -> Unit {

    override fun invoke(view: View, feed: Feed?) {
        PopupMenu(view.context, view, Gravity.START).apply {
            inflate(R.menu.topic_details)
            with(menu) {
                // Also true when both ids are null, for example a null feed with no current user,
                // which then shows edit and delete.
                val isCurrentUser = feed?.user?.id == CurrentUser.getCurrentUser()?.id
                findItem(R.id.edit_topic).isVisible = isCurrentUser
                findItem(R.id.delete_topic).isVisible = isCurrentUser
                findItem(R.id.report_topic).isVisible = isCurrentUser.not()
            }
            setOnMenuItemClickListener(MenuActionListener(feed, fragment))
        }.also {
            it.show()
        }
    }
}
