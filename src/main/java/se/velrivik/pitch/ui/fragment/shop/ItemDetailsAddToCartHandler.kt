/*
 * A click handler that takes a tapped view and a product, finds the NavController that hosts the
 * item-details fragment, and navigates with a ShopItemDetailsAction built from the product's id.
 * The view is not used.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.view.View
import app.nav.args.ShopItemDetailsAction
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.utils.navigateWithDirections

internal class ItemDetailsAddToCartHandler(
    private val itemDetailsFragment: ShopItemDetailsFragment,
) : Function2<View, ProductInfo, Unit> {
    override fun invoke(view: View, product: ProductInfo) {
        // The lookup walks up the fragment's parent chain, so it throws if the fragment is not
        // inside a navigation host.
        val navController = androidx.navigation.fragment.NavHostFragment.findNavController(itemDetailsFragment)
        val id = product.id
        navController.navigateWithDirections(ShopItemDetailsAction(id))
    }

}
