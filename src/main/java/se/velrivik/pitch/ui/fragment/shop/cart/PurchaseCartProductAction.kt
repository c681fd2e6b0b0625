package se.velrivik.pitch.ui.fragment.shop.cart

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.model.entities.response.shop.Purchase
import se.velrivik.pitch.utils.navigateWithDirections
import app.shop2.CartToSucceedPurchaseArgs

class PurchaseCartProductAction(
  val fragment: ShopCartFragment
) : Lambda<Unit>(1), Function1<Triple<*, *, *>, Unit> {

  override fun invoke(purchaseResult: Triple<*, *, *>) {
    // The casts are unchecked: first must be a Purchase and third a CartProduct or null, otherwise
    // ClassCastException. The second element is ignored.
    val purchase = purchaseResult.first as Purchase
    val product = purchaseResult.third as CartProduct?

    fragment.backCallback.isEnabled = false
    val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
    navController.navigateWithDirections(CartToSucceedPurchaseArgs(purchase, product))
  }
}
