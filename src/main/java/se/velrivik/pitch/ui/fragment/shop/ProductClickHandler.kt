/*
 * Opens the details screen for a tapped shop product, identified only by its id, through the shop
 * fragment's navigation controller.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.view.View
import app.nav.args.ShopItemDetailsAction
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.utils.navigateWithDirections

internal class ProductClickHandler(private val fragment: ShopFragment) : Function2<View, ProductInfo, Unit> {
    /**
     * The view argument is not read.
     */
    override fun invoke(view: View, item: ProductInfo) {
        // Navigation controller of the fragment
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateWithDirections(ShopItemDetailsAction(item.id))
    }
}
