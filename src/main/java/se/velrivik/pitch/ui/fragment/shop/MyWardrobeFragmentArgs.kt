/*
 * Navigation arguments for the wardrobe screen. They carry one optional selected order item id,
 * which defaults to -1 when it is absent.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyWardrobeFragmentArgs(
    val selectedOrderItemId: Int = -1,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyWardrobeFragmentArgs {
            // true when the bundle carries selectedOrderItemId
            val value = if (bundle.apply { classLoader = MyWardrobeFragmentArgs::class.java.classLoader }.containsKey("selectedOrderItemId")) {
                bundle.getInt("selectedOrderItemId")
            } else {
                -1
            }
            return MyWardrobeFragmentArgs(value)
        }
    }
}
