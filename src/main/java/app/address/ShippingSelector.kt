/*
 * Keeps an observable list of shipping methods and the selected method, whose changes go to a
 * selection handler. A list-change observer is registered on the list at construction.
 */
package app.address

import se.velrivik.pitch.model.entities.response.shop.ShippingMethod
import se.velrivik.pitch.utils.CallbackMutableLiveData
import se.velrivik.pitch.utils.ObservableList

class ShippingSelector(
    val onShippingSelected: (ShippingMethod?) -> Unit
) : AddressStore {

    @JvmField
    val shippingMethods = ObservableList<ShippingMethod>()

    val selectedMethod = CallbackMutableLiveData<ShippingMethod?>(ShippingSelectionHandler(this@ShippingSelector))

    init {
        shippingMethods.addOnListChangedCallback(ShippingMethodObserver(this))
    }
}
