/*
 * Holds the navigation argument for the Southampton shop web screen and rebuilds it from a Bundle.
 * fromBundle returns the stored "shopWebTabType" when the key exists and is non-null, uses NOTHING
 * when the key is absent, and throws IllegalArgumentException for an explicit null.
 */
package se.velrivik.pitch.ui.fragment.shop.web

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebHolderFragment.ShopWebTabType

data class SouthamptonShopWebHolderFragmentArgs(
    val shopWebTabType: ShopWebTabType = ShopWebTabType.NOTHING
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SouthamptonShopWebHolderFragmentArgs {
            // Needed so that values of app classes held in the Bundle can be resolved.
            bundle.setClassLoader(SouthamptonShopWebHolderFragmentArgs::class.java.classLoader)
            val __shopWebTabType : ShopWebTabType
            if (bundle.containsKey("shopWebTabType")) {
                if (Parcelable::class.java.isAssignableFrom(ShopWebTabType::class.java) || Serializable::class.java.isAssignableFrom(ShopWebTabType::class.java)) {
                    // A non-null value of another type throws ClassCastException here.
                    __shopWebTabType = bundle.get("shopWebTabType") as ShopWebTabType?
                        ?: throw IllegalArgumentException("Argument \"shopWebTabType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ShopWebTabType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            else {
                // With NOTHING, SouthamptonShopWebHolderFragment falls into its empty branch and
                // opens no page.
                __shopWebTabType = ShopWebTabType.NOTHING
            }
            return SouthamptonShopWebHolderFragmentArgs(__shopWebTabType)
        }
    }
}
