/*
 * Change callback that ignores the previous method and forwards the new one, which may be null, to
 * the owner's onShippingSelected.
 */
package app.address

import se.velrivik.pitch.model.entities.response.shop.ShippingMethod

class ShippingSelectionHandler(private val owner: ShippingSelector) : (ShippingMethod?, ShippingMethod?) -> Unit {
    override fun invoke(oldMethod: ShippingMethod?, newMethod: ShippingMethod?) {
        owner.onShippingSelected(newMethod)
    }
}
