/*
 * Describes a navigation action from the single-series screen to the details screen. It carries a
 * video id and three flags, and packs them into a Bundle under fixed keys that the destination
 * reads by name.
 */
package app.feed3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

data class ToBrivoLixDetailsAction(
    val videoId: Long, val isLiveStream: Boolean, val showKeyboard: Boolean, val isBrivoLixLive:
        Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.action_singleSeries_to_stream_amg_details

    /**
     * A new Bundle is built on every access. Renaming a key here breaks the match with the
     * argument names the destination expects.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putLong("videoId",
                       this.videoId)
        result.putBoolean("isLiveStream",
                          this.isLiveStream)
        result.putBoolean("showKeyboard",
                          this.showKeyboard)
        result.putBoolean("isBrivoLixLive",
                          this.isBrivoLixLive)
        return result
    }

    override fun toString(): String =
        "ActionSingleSeriesToBrivoLixDetails(videoId=$videoId, isLiveStream=$isLiveStream, showKeyboard=$showKeyboard" +
            ", isBrivoLixLive=$isBrivoLixLive)"
}
