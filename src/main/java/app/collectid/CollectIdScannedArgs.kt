/*
 * Rebuilds a screen's three navigation arguments from a Bundle and gives them value equality.
 * fromBundle reads each key in turn and throws IllegalArgumentException when a key is absent. The
 * product also fails on a stored null, while the date may be null. equals, hashCode and toString
 * cover all three fields, so instances built from equal bundles compare equal.
 */
package app.collectid

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import se.velrivik.pitch.model.entities.response.collectid.CollectIdProduct
import java.io.Serializable

class CollectIdScannedArgs(
        val collectIdProduct: CollectIdProduct,
        val verificationDate: String?,
        val userProductId: Long
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectIdScannedArgs {
            // Setting the class loader first lets a product stored as a Parcelable or Serializable
            // be unmarshalled with this app's classes.
            bundle.classLoader = CollectIdScannedArgs::class.java.classLoader
            val __collectIdProduct: CollectIdProduct?
            if (bundle.containsKey("collectIdProduct")) {
                // The check is on the declared class, not the stored value, so every call takes
                // the same branch; without either interface it throws
                // UnsupportedOperationException before reading.
                if (Parcelable::class.java.isAssignableFrom(CollectIdProduct::class.java) ||
                        Serializable::class.java.isAssignableFrom(CollectIdProduct::class.java)) {
                    __collectIdProduct = bundle.get("collectIdProduct") as CollectIdProduct?
                } else {
                    throw UnsupportedOperationException(CollectIdProduct::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"collectIdProduct\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but maps to null still fails here, because the product field
            // is non-null.
            if (__collectIdProduct == null) {
                throw IllegalArgumentException("Argument \"collectIdProduct\" is marked as non-null but was passed a null value.")
            }
            // Unlike the product, a present key holding null is accepted, since verificationDate
            // is nullable.
            val __verificationDate: String?
            if (bundle.containsKey("verificationDate")) {
                __verificationDate = bundle.getString("verificationDate")
            } else {
                throw IllegalArgumentException("Required argument \"verificationDate\" is missing and does not have an android:defaultValue")
            }
            val __userProductId: Long
            if (bundle.containsKey("userProductId")) {
                // containsKey is checked first because getLong would quietly return 0 for a
                // missing key instead of failing.
                __userProductId = bundle.getLong("userProductId")
            } else {
                throw IllegalArgumentException("Required argument \"userProductId\" is missing and does not have an android:defaultValue")
            }
            return CollectIdScannedArgs(__collectIdProduct, __verificationDate, __userProductId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CollectIdScannedArgs

        if (collectIdProduct != other.collectIdProduct) return false
        if (verificationDate != other.verificationDate) return false
        if (userProductId != other.userProductId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = collectIdProduct.hashCode()
        // A null date contributes 0, and each step multiplies the running hash by 31 before adding
        // the next field.
        result = 31 * result + (verificationDate?.hashCode() ?: 0)
        result = 31 * result + userProductId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CollectIdScannedFragmentArgs(collectIdProduct=$collectIdProduct, verificationDate=$verificationDate, userProductId=$userProductId)"
    }
}
