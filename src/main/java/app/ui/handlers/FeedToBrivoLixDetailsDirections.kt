/*
 * Navigation directions value for the feed-to-details action, carrying a video id and three flags.
 * The arguments getter builds a fresh Bundle on each read, and equals, hashCode and toString all
 * use the same four fields.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

class FeedToBrivoLixDetailsDirections(
    private val videoId: Long,
    private val isLiveStream: Boolean,
    private val showKeyboard: Boolean,
    private val isBrivoLixLive: Boolean
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_feed_to_stream_amg_details

    /**
     * Each read returns a new Bundle, so a caller that changes it does not affect this object or
     * later reads.
     */
    override val arguments: Bundle
        get() = Bundle().let {
            it.putLong("videoId", videoId)
            it.putBoolean("isLiveStream", isLiveStream)
            it.putBoolean("showKeyboard", showKeyboard)
            it.putBoolean("isBrivoLixLive", isBrivoLixLive)
            return it
        }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is FeedToBrivoLixDetailsDirections -> false
            this.videoId != other.videoId -> false
            this.isLiveStream != other.isLiveStream -> false
            this.showKeyboard != other.showKeyboard -> false
            this.isBrivoLixLive != other.isBrivoLixLive -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold over the four fields, consistent with equals; for example, videoId
        // 5 with flags true, false, true gives 5, then 156, then 4836, then 149917.
        var result = videoId.hashCode()
        result = 31 * result + (if (isLiveStream) 1 else 0)
        result = 31 * result + (if (showKeyboard) 1 else 0)
        result = 31 * result + (if (isBrivoLixLive) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ActionFeedToBrivoLixDetails(videoId=$videoId, isLiveStream=$isLiveStream, showKeyboard=$showKeyboard, isBrivoLixLive=$isBrivoLixLive)"
    }
}
