/*
 * Navigation arguments for the purchase-error screen, read from a fragment's argument bundle.
 */
package app.shop2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopErrorPurchaseFragmentArgs(
    val errorMessage: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopErrorPurchaseFragmentArgs {
            // The key must exist or IllegalArgumentException is thrown. Its value may still be
            // null, so a bundle that maps errorMessage to null yields args with a null message.
            if (!bundle.apply { classLoader = ShopErrorPurchaseFragmentArgs::class.java.classLoader }.containsKey("errorMessage")) {
                throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
            }
            val errorMessage = bundle.getString("errorMessage")
            return ShopErrorPurchaseFragmentArgs(errorMessage)
        }
    }
}
