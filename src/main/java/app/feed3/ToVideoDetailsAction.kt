/*
 * Describes the navigation action from the single-series screen to video details. The four
 * constructor values are written into a Bundle under fixed string keys.
 */
package app.feed3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

data class ToVideoDetailsAction(
    val videoId: Long, val isLiveStream: Boolean, val showKeyboard: Boolean,
    val isLive: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.action_singleSeries_to_videoDetails

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putLong("videoId", this.videoId)
        result.putBoolean("isLiveStream", this.isLiveStream)
        result.putBoolean("showKeyboard", this.showKeyboard)
        // This key is "isLive", while the live-stream details action uses "isBrivoLixLive", so the
        // two destinations read different argument names.
        result.putBoolean("isLive", this.isLive)
        return result
    }

    override fun toString(): String =
        "ActionSingleSeriesToVideoDetails(videoId=$videoId, isLiveStream=$isLiveStream, showKeyboard=$showKeyboard" +
            ", isLive=$isLive)"
}
