package se.velrivik.pitch.ui.fragment.shop.cart

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.shop.Address

class AddressSelectedAction(
  val fragment: ShopPickAddressFragment
) : Lambda<Unit>(2), Function2<Address, Boolean, Unit> {

  override fun invoke(address: Address, targetObject: Boolean) {
    // Only a true flag stores the address, as the list's selected address.
    if (targetObject) {
      fragment.viewModel.selectedAddress.value = address
    }
  }
}
