/*
 * When invoked, moves from the shop item screen to the cart using the details fragment's
 * navigation controller.
 */
package se.velrivik.pitch.ui.fragment.shop

import com.ajansnaber.goztepe.R
import navigation.NavigationHelper

class CartNavigationHandler(private val detailsFragment: ShopItemDetailsFragment) : (Boolean) -> Unit {
    override fun invoke(navigateNow: Boolean) {
        NavigationHelper.navigate(
            R.id.action_shop_item_to_cart,
            androidx.navigation.fragment.NavHostFragment.findNavController(detailsFragment)
        )
    }
}
