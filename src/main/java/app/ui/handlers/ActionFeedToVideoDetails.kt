/*
 * Navigation from the feed to video details: actionId picks the navigation action, and arguments
 * packs the id and three flags into a Bundle under their property names, keys the destination must
 * read back unchanged.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

data class ActionFeedToVideoDetails(
        val videoId: Long,
        val isLiveStream: Boolean,
        val showKeyboard: Boolean,
        val isLive: Boolean
) : NavDirections {

    override val actionId: Int = R.id.action_feed_to_video_details

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle get() {
        return Bundle().apply {
            putLong("videoId", this@ActionFeedToVideoDetails.videoId)
            putBoolean("isLiveStream", this@ActionFeedToVideoDetails.isLiveStream)
            putBoolean("showKeyboard", this@ActionFeedToVideoDetails.showKeyboard)
            putBoolean("isLive", this@ActionFeedToVideoDetails.isLive)
        }
    }
}
