/*
 * Holds the navigation arguments for the shop item details screen, rebuilt from a Bundle through
 * fromBundle.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopItemDetailsArgs(
    val productId: Int
) : NavArgs {
    override fun toString(): String = "ShopItemDetailsFragmentArgs(productId=$productId)"

    companion object {
        @SuppressWarnings("unchecked")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopItemDetailsArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = ShopItemDetailsArgs::class.java.classLoader
            // productId has no default, so a bundle without that key throws
            // IllegalArgumentException; when present it is read as an Int.
            if (!bundle.containsKey("productId")) {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }

            return ShopItemDetailsArgs(
                bundle.getInt("productId")
            )
        }
    }
}
