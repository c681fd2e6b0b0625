/*
 * Shows edit and delete in the topic toolbar only when the feed's author is the signed-in user,
 * and shows report only otherwise.
 */
package app.ui.handlers

import app.databinding.TopicDetailsBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed

class FeedToolbarMenuUpdater(private val binding: TopicDetailsBinding) : (Feed) -> Unit {
    override fun invoke(value: Feed) {
        // The ids are compared with ==, so a feed with no user while nobody is signed in also
        // counts as the current user's.
        val isCurrentUser = value.user?.id == CurrentUser.getCurrentUser()?.id
        val otherUser = !isCurrentUser
        // A menu item missing from the toolbar menu is skipped through the safe call.
        binding.toolbar.menu.findItem(R.id.edit_topic)?.isVisible = isCurrentUser
        binding.toolbar.menu.findItem(R.id.delete_topic)?.isVisible = isCurrentUser
        binding.toolbar.menu.findItem(R.id.report_topic)?.isVisible = otherUser
    }
}
