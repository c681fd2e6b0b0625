/*
 * Does the same shop-to-cart navigation as ShopToCartAction, but as a function of one argument
 * that takes a nullable Void and ignores it.
 */
package se.velrivik.pitch.ui.fragment.shop

import com.ajansnaber.goztepe.R
import navigation.NavigationHelper

internal class ShopToCartNavigator(
    private val shopFragment: ShopFragment,
) : Function1<Void?, Unit> {
    override fun invoke(ignored: Void?) {
        NavigationHelper.navigate(
            R.id.action_shop_to_cart,
            androidx.navigation.fragment.NavHostFragment.findNavController(shopFragment),
        )
    }

}
