/*
 * An action with no parameters that goes from the shop to the cart. It hands the
 * action_shop_to_cart id and the shop fragment's NavController to NavigationHelper.navigate.
 */
package se.velrivik.pitch.ui.fragment.shop

import com.ajansnaber.goztepe.R
import navigation.NavigationHelper

internal class ShopToCartAction(
    private val shopFragment: ShopFragment,
) : Function0<Unit> {
    override fun invoke() {
        NavigationHelper.navigate(
            R.id.action_shop_to_cart,
            androidx.navigation.fragment.NavHostFragment.findNavController(shopFragment),
        )
    }

}
