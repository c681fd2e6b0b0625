/*
 * Navigation from the feed to the YouTube video details screen, carrying only the video id and the
 * keyboard flag in a Bundle built anew on each read.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

data class ActionFeedToYoutubeVideoDetails(
        val videoId: Long,
        val showKeyboard: Boolean
) : NavDirections {

    override val actionId: Int = R.id.action_feed_to_youtube_video_details

    override val arguments: Bundle get() {
        return Bundle().apply {
            putLong("videoId", this@ActionFeedToYoutubeVideoDetails.videoId)
            putBoolean("showKeyboard", this@ActionFeedToYoutubeVideoDetails.showKeyboard)
        }
    }
}
