/*
 * Opens the details screen for a tapped cart product, passing only its id. The clicked view is
 * ignored, and the back callback is turned off before the cart is left.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import android.view.View
import kotlin.jvm.internal.Lambda
import app.nav.args.ShopItemDetailsAction
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.utils.navigateWithDirections

class ProductClickAction(
  val fragment: ShopCartFragment
) : Lambda<Unit>(2), Function2<View, CartProduct, Unit> {

  override fun invoke(view: View, cartProduct: CartProduct) {
    fragment.backCallback.isEnabled = false

    val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
    navController.navigateWithDirections(ShopItemDetailsAction(cartProduct.id))
  }
}
