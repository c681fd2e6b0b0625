/*
 * Receives a purchase result pair and navigates from the cart to the purchase-success destination
 * with the purchase and its optional cart product.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.model.entities.response.shop.Purchase
import se.velrivik.pitch.utils.navigateWithDirections
import app.shop2.CartToSucceedPurchaseArgs

class PurchaseCartProductAction(
  val fragment: ShopCartFragment
) : Lambda<Unit>(1), Function1<Pair<*, *>, Unit> {

  override fun invoke(purchaseResult: Pair<*, *>) {
    // The casts are unchecked: first must be a Purchase and second a CartProduct or null, otherwise
    // ClassCastException.
    val purchase = purchaseResult.first as Purchase
    val product = purchaseResult.second as CartProduct?

    fragment.backCallback.isEnabled = false
    // The back callback was turned off just before this, as the other cart navigation actions also
    // do.
    val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
    navController.navigateWithDirections(CartToSucceedPurchaseArgs(purchase, product))
  }
}
