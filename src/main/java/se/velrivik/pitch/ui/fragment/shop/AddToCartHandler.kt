/*
 * Opens the add-to-cart destination for a tapped shop product, passing the product and the shop
 * fragment's addToCartCallback in one global navigation action.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.view.View
import app.nav.args.ActionGlobalProductInfoAddToCart
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.utils.navigateWithDirections

/**
 * The clicked view is not read; only the item and the fragment's callback reach the destination.
 */
internal class AddToCartHandler(private val fragment: ShopFragment) : Function2<View, ProductInfo, Unit> {
    override fun invoke(view: View, item: ProductInfo) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateWithDirections(
                ActionGlobalProductInfoAddToCart(
                        null,
                        item,
                        null,
                        null,
                        fragment.addToCartCallback
                )
        )
    }
}
