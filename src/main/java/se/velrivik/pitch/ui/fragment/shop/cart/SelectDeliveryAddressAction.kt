/*
 * Forwards a picked address to the cart fragment's address handler, marked as the delivery address
 * type.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.AddressType
import se.velrivik.pitch.model.entities.response.shop.Address

class SelectDeliveryAddressAction(
  val fragment: ShopCartFragment
) : Lambda<Unit>(1), Function1<Address, Unit> {

  override fun invoke(address: Address) {
    ShopCartFragment.onAddressPicked(fragment, address, AddressType.DELIVERY)
  }
}
