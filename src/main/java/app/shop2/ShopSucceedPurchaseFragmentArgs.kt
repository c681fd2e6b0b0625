/*
 * Navigation arguments for the purchase success screen. fromBundle reads and checks two entries.
 * purchase must be present and non-null. sharingProduct must be present as a key but may hold
 * null. Equality and hashing cover both fields.
 */
package app.shop2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ShopSucceedPurchaseFragmentArgs(
        val purchase: se.velrivik.pitch.model.entities.response.shop.Purchase,
        val sharingProduct: se.velrivik.pitch.model.entities.response.shop.CartProduct?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopSucceedPurchaseFragmentArgs {
            // The class loader is set first, so Parcelable or Serializable values in the bundle
            // are read with this app's classes.
            bundle.classLoader = ShopSucceedPurchaseFragmentArgs::class.java.classLoader
            val __purchase : se.velrivik.pitch.model.entities.response.shop.Purchase?
            if (bundle.containsKey("purchase")) {
                // This checks the declared type, not the stored value, so a Purchase type that is
                // neither Parcelable nor Serializable makes every call throw.
                if (Parcelable::class.java.isAssignableFrom(se.velrivik.pitch.model.entities.response.shop.Purchase::class.java) ||
                        Serializable::class.java.isAssignableFrom(se.velrivik.pitch.model.entities.response.shop.Purchase::class.java)) {
                    // A key that is present but holds null is rejected just below.
                    __purchase = bundle.get("purchase") as se.velrivik.pitch.model.entities.response.shop.Purchase?
                    if (__purchase == null) {
                        throw IllegalArgumentException("Argument \"purchase\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(se.velrivik.pitch.model.entities.response.shop.Purchase::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"purchase\" is missing and does not have an android:defaultValue")
            }
            val __sharingProduct : se.velrivik.pitch.model.entities.response.shop.CartProduct?
            if (bundle.containsKey("sharingProduct")) {
                if (Parcelable::class.java.isAssignableFrom(se.velrivik.pitch.model.entities.response.shop.CartProduct::class.java) ||
                        Serializable::class.java.isAssignableFrom(se.velrivik.pitch.model.entities.response.shop.CartProduct::class.java)) {
                    __sharingProduct = bundle.get("sharingProduct") as se.velrivik.pitch.model.entities.response.shop.CartProduct?
                } else {
                    throw UnsupportedOperationException(se.velrivik.pitch.model.entities.response.shop.CartProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sharingProduct\" is missing and does not have an android:defaultValue")
            }
            return ShopSucceedPurchaseFragmentArgs(__purchase, __sharingProduct)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ShopSucceedPurchaseFragmentArgs

        if (purchase != other.purchase) return false
        if (sharingProduct != other.sharingProduct) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines both fields with 31: a purchase hash of 7 and a null sharingProduct
        // give 31 * 7 + 0 = 217.
        var result = purchase.hashCode()
        result = 31 * result + (sharingProduct?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShopSucceedPurchaseFragmentArgs(purchase=$purchase, sharingProduct=$sharingProduct)"
    }
}
