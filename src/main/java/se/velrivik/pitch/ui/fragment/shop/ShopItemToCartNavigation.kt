/*
 * When invoked, follows action_shop_item_to_cart using the details fragment's NavController.
 * NavHostFragment.findNavController throws if the fragment is not inside a navigation host.
 */
package se.velrivik.pitch.ui.fragment.shop

import com.ajansnaber.goztepe.R
import navigation.NavigationHelper

class ShopItemToCartNavigation(private val fragment: ShopItemDetailsFragment) : () -> Unit {
    override fun invoke() {
        NavigationHelper.navigate(R.id.action_shop_item_to_cart, androidx.navigation.fragment.NavHostFragment.findNavController(fragment))
    }
}
