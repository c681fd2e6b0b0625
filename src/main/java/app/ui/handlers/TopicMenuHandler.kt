/*
 * Shows the topic options menu for a tapped view, choosing which items appear by whether the
 * signed-in user wrote the topic.
 */
package app.ui.handlers

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew

class TopicMenuHandler(private val fragment: TopicDetailsFragmentNew) : (View, Feed?) -> Unit {

    override fun invoke(view: View, topic: Feed?) {
        // Anchored to the tapped view at its start edge; item clicks go to the fragment's options
        // handling.
        PopupMenu(view.context, view, Gravity.START).apply {
            inflate(R.menu.topic_details)
            // The == is null-safe: with a null topic or topic user the left side is null, and it
            // matches only when the current user's id is null as well.
            val isAuthor = topic?.user?.id == CurrentUser.getCurrentUser()?.id
            menu.findItem(R.id.edit_topic).isVisible = isAuthor
            menu.findItem(R.id.delete_topic).isVisible = isAuthor
            menu.findItem(R.id.report_topic).isVisible = isAuthor.not()
            // The Boolean from onOptionsItemSelected tells the popup whether the click was
            // handled.
            setOnMenuItemClickListener { fragment.onOptionsItemSelected(it) }
        }.show()
    }
}
