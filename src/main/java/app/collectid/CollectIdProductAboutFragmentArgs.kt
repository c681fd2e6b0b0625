/*
 * Carries the product about screen's two navigation arguments, a required product and a
 * verification date, and rebuilds them from a Bundle in fromBundle. Both keys must be present in
 * the bundle; the product must also be non-null, while the date may be null.
 */
package app.collectid

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import se.velrivik.pitch.model.entities.response.collectid.CollectIdProduct
import java.io.Serializable

class CollectIdProductAboutFragmentArgs(
    public val collectIdProduct: CollectIdProduct,
    public val verificationDate: String?
) : NavArgs {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false
        other as CollectIdProductAboutFragmentArgs

        if (collectIdProduct != other.collectIdProduct) return false
        if (verificationDate != other.verificationDate) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = collectIdProduct.hashCode()
        // Standard multiply-by-31 combination; a null date adds 0, so instances differing only by
        // a null date hash to the product's hash.
        result = 31 * result + (verificationDate?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "CollectIdProductAboutFragmentArgs(collectIdProduct=$collectIdProduct" +
                ", verificationDate=$verificationDate)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CollectIdProductAboutFragmentArgs {
            // Without this class loader the bundle could not unparcel the app's CollectIdProduct.
            bundle.setClassLoader(CollectIdProductAboutFragmentArgs::class.java.classLoader)
            val __collectIdProduct : CollectIdProduct?
            if (bundle.containsKey("collectIdProduct")) {
                // The check is on the declared class, not the stored value, so a product type that
                // is neither Parcelable nor Serializable fails here before anything is read.
                if (Parcelable::class.java.isAssignableFrom(CollectIdProduct::class.java) ||
                        Serializable::class.java.isAssignableFrom(CollectIdProduct::class.java)) {
                    // The cast is checked at runtime, so a value of another type under this key
                    // throws ClassCastException.
                    __collectIdProduct = bundle.get("collectIdProduct") as CollectIdProduct?
                } else {
                    throw UnsupportedOperationException(CollectIdProduct::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, since collectIdProduct cannot be null.
                if (__collectIdProduct == null) {
                    throw IllegalArgumentException("Argument \"collectIdProduct\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"collectIdProduct\" is missing and does not have an android:defaultValue")
            }
            val __verificationDate : String?
            if (bundle.containsKey("verificationDate")) {
                // Unlike the product, a present key holding null here simply gives a null date.
                __verificationDate = bundle.getString("verificationDate")
            } else {
                throw IllegalArgumentException("Required argument \"verificationDate\" is missing and does not have an android:defaultValue")
            }
            return CollectIdProductAboutFragmentArgs(__collectIdProduct, __verificationDate)
        }
    }
}
