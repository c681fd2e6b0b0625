/*
 * Navigation arguments for the live-stream end screen: a position and two ids, each -1 when
 * absent. Equality and hashing use all three values, so equal instances also hash alike.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavArgs

class LiveStreamEndArgs(
    val position: Int = -1,
    val liveStreamId: Long = -1L,
    val storyItemId: Long = -1L
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LiveStreamEndArgs) {
            return false
        }
        return if (position != other.position) {
            false
        } else if (liveStreamId != other.liveStreamId) {
            false
        } else {
            if (storyItemId != other.storyItemId) {
                return false
            }
            return true
        }
    }

    /**
     * Each Long is folded to Int by XORing its high and low halves, then combined with factor 31;
     * e.g. position 1 with ids 2 and 3 gives 31*(31*1+2)+3 = 1026.
     */
    override fun hashCode(): Int {
        return ((31 * (31 * position + (liveStreamId xor (liveStreamId ushr 32)).toInt())
                + (storyItemId xor (storyItemId ushr 32)).toInt()))
    }

    override fun toString(): String {
        return "LiveStreamEndFragmentArgs(position=$position, id=$liveStreamId, storyItemId=$storyItemId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveStreamEndArgs {
            // The class loader is set on the Bundle before any read, and liveStreamId is read from
            // the key "id", not "liveStreamId"; any missing key falls back to -1.
            return LiveStreamEndArgs(
                if (bundle.apply { classLoader = LiveStreamEndArgs::class.java.classLoader }
                        .containsKey("position")
                ) bundle.getInt("position") else -1,
                if (bundle.containsKey("id")) bundle.getLong("id") else -1L,
                if (bundle.containsKey("storyItemId")) bundle.getLong("storyItemId") else -1L
            )
        }
    }
}
