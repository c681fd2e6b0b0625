/*
 * Prepares the cart for adding a new address. It subscribes to the add-address view model's
 * cleared event, turns off the back callback and clears skipResume, then navigates to the
 * add-address destination.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.observeViewLifecycle
import app.shop2.CartClearLambda
import app.shop2.CartToAddAddressArgs

class ShopCartResetAction(
  val fragment: ShopCartFragment
) : Lambda<Unit>(0), Function0<Unit> {

  override fun invoke() {
    val resultEvents = fragment.addAddressViewModel.clearedEvent
    resultEvents.observeViewLifecycle(fragment, CartClearLambda(fragment))

    fragment.backCallback.isEnabled = false
    fragment.skipResume = false

    val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
    navController.navigateWithDirections(CartToAddAddressArgs())
  }
}
