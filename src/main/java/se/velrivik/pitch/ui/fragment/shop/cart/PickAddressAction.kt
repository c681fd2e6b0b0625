/*
 * Starts editing an address from the pick-address screen. It subscribes the fragment to the
 * add-address view model's cleared, failed and done events, then navigates to the add-address
 * destination with the chosen address and a false flag.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.observeViewLifecycle
import app.shop2.AddAddressAction
import app.shop2.PickAddressConfirmLambda
import app.shop2.PickAddressLoadLambda
import app.shop2.PickAddressSubmitLambda

class PickAddressAction(
  val fragment: ShopPickAddressFragment
) : Lambda<Unit>(1), Function1<Address, Unit> {

  override fun invoke(selectedAddress: Address) {
    val addressSubmitResults = fragment.addAddressViewModel.clearedEvent
    // Each event gets its own handler built from the fragment. They are attached on every call and
    // before navigation, so the fragment is already listening when the next screen opens.
    addressSubmitResults.observeViewLifecycle(fragment, PickAddressSubmitLambda(fragment))

    val addressConfirmResults = fragment.addAddressViewModel.failedEvent
    addressConfirmResults.observeViewLifecycle(fragment, PickAddressConfirmLambda(fragment))

    val loadResults = fragment.addAddressViewModel.doneEvent
    loadResults.observeViewLifecycle(fragment, PickAddressLoadLambda(fragment))

    val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
    val args = AddAddressAction(selectedAddress, false)

    navController.navigateWithDirections(args)
  }
}
