/*
 * Describes the navigation action from the single-series screen to the YouTube video details
 * screen. Only the video id and the keyboard flag are passed as arguments.
 */
package app.feed3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

data class ToYoutubeVideoDetailsAction(
    val videoId: Long,
    val showKeyboard: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.action_singleSeries_to_youtube_video_details

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putLong("videoId", this.videoId)
        result.putBoolean("showKeyboard", this.showKeyboard)
        return result
    }

    override fun toString(): String =
        "ActionSingleSeriesToYoutubeVideoDetails(videoId=$videoId, showKeyboard=$showKeyboard)"
}
