/*
 * Describes navigation from the scanned screen to the video details screen, putting the URL under
 * the key "playlistUrl" that CollectIdVideoDetailsArgs reads back. Equality and hashing use only
 * the URL.
 */
package app.collectid

import android.os.Bundle
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections

class VideoDetailsAction(val playlistUrl: String) : NavDirections {
    override val actionId: Int = R.id.action_collectIdScanned_to_collectIdVideoDetails

    /**
     * A new Bundle is built on each read, so changes a caller makes to it do not affect later
     * reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("playlistUrl", this.playlistUrl)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VideoDetailsAction

        if (playlistUrl != other.playlistUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return playlistUrl.hashCode()
    }

    override fun toString(): String {
        return "ActionCollectIdScannedToCollectIdVideoDetails(playlistUrl=$playlistUrl)"
    }
}
