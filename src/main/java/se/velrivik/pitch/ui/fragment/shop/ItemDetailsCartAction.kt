/*
 * A click handler that opens the global add-to-cart destination from the item-details fragment. It
 * passes the clicked product as the second argument and leaves the other four null; the view is
 * not used.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.view.View
import app.nav.args.ActionGlobalProductInfoAddToCart
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.utils.navigateWithDirections

internal class ItemDetailsCartAction(
    private val itemDetailsFragment: ShopItemDetailsFragment,
) : Function2<View, ProductInfo, Unit> {
    override fun invoke(view: View, product: ProductInfo) {
        androidx.navigation.fragment.NavHostFragment.findNavController(itemDetailsFragment)
            .navigateWithDirections(ActionGlobalProductInfoAddToCart(null, product, null, null, null))
    }
}
