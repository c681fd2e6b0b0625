/*
 * Describes navigation from the scanned screen to the image details screen, carrying an optional
 * media item array as a parcelable array under the key "images". Equality and hashing compare
 * array contents, not references.
 */
package app.collectid

import android.os.Bundle
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections
import se.velrivik.pitch.model.entities.collectid.CollectIdProductHistoryMediaItem
import java.util.Arrays

class ImageDetailsAction(
        val images: Array<CollectIdProductHistoryMediaItem>?
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putParcelableArray("images", this.images)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageDetailsAction

        // contentEquals treats two null arrays as equal, and a null and a non-null array as
        // different.
        if (!images.contentEquals(other.images)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null array hashes to 0, matching equals for two null arrays.
        return if (images != null) Arrays.hashCode(images) else 0
    }

    override fun toString(): String {
        return "ActionCollectIdScannedToCollectIdImageDetails(images=${Arrays.toString(images)})"
    }

    override val actionId: Int get() = R.id.action_collectIdScanned_to_collectIdImageDetails
}
