/*
 * Holds the image details screen's one navigation argument, a nullable array of history media
 * items, and rebuilds it from a Bundle in fromBundle. equals and hashCode both use the array's
 * contents, so two instances built from separate arrays holding equal items are equal.
 */
package app.collectid

import android.os.Bundle
import androidx.navigation.NavArgs
import se.velrivik.pitch.model.entities.collectid.CollectIdProductHistoryMediaItem
import java.util.Arrays

class CollectIdImageDetailsFragmentArgs(
    @JvmField public val images: Array<CollectIdProductHistoryMediaItem>?
) : NavArgs {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false
        other as CollectIdImageDetailsFragmentArgs

        // Compares the arrays' contents, as hashCode does
        if (!images.contentEquals(other.images)) return false

        return true
    }

    public override fun hashCode(): Int {
        // A null array hashes to 0, matching contentEquals treating two nulls as equal.
        var result = images?.contentHashCode() ?: 0
        return result
    }

    public override fun toString(): String {
        return "CollectIdImageDetailsFragmentArgs(images=${images?.let { Arrays.toString(it) }})"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CollectIdImageDetailsFragmentArgs {
            // The class loader lets the bundle unparcel the app's own item class.
            bundle.setClassLoader(CollectIdImageDetailsFragmentArgs::class.java.classLoader)
            val __images : Array<CollectIdProductHistoryMediaItem>?
            if (bundle.containsKey("images")) {
                // The key must exist but may hold null, leaving images null; each element is cast,
                // so a different Parcelable type throws ClassCastException.
                __images = bundle.getParcelableArray("images")?.map {
                    it as CollectIdProductHistoryMediaItem
                }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
            }
            return CollectIdImageDetailsFragmentArgs(__images)
        }
    }
}
