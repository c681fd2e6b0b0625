/*
 * Holds the single navigation argument for the shop web holder screen and rebuilds it from a
 * Bundle. fromBundle reads the "shopWebTabType" key: a present, non-null value is used, a missing
 * key falls back to TICKETING, and an explicit null throws.
 */
package se.velrivik.pitch.ui.fragment.shop.web

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebHolderFragment.ShopWebTabType

data class AGFShopWebHolderFragmentArgs(
    val shopWebTabType: ShopWebTabType = ShopWebTabType.TICKETING
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AGFShopWebHolderFragmentArgs {
            // Sets the loader so that stored values of app classes can be resolved when the Bundle
            // unpacks them.
            bundle.setClassLoader(AGFShopWebHolderFragmentArgs::class.java.classLoader)
            val __shopWebTabType : ShopWebTabType
            if (bundle.containsKey("shopWebTabType")) {
                if (Parcelable::class.java.isAssignableFrom(ShopWebTabType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ShopWebTabType::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    __shopWebTabType = bundle.get("shopWebTabType") as ShopWebTabType?
                        ?: throw IllegalArgumentException("Argument \"shopWebTabType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ShopWebTabType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            else {
                // Matches the constructor default, so an empty Bundle gives the same result as a
                // no-argument construction.
                __shopWebTabType = ShopWebTabType.TICKETING
            }
            return AGFShopWebHolderFragmentArgs(__shopWebTabType)
        }
    }
}
