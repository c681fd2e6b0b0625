/*
 * Reads the page URL argument from a navigation Bundle and gives a null url when the key is
 * absent.
 */
package shop.web

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopWebViewFragmentArgs(
    val url: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopWebViewFragmentArgs {
            // Sets the class loader the Bundle uses when it unparcels its values.
            bundle.classLoader = ShopWebViewFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
            } else {
                __url = null
            }
            return ShopWebViewFragmentArgs(
                    url = __url
            )
        }
    }
}
