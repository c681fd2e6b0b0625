/*
 * Picks the selected shipping method again whenever the list changes. A selection whose id is
 * still listed is swapped for the listed object; otherwise the default method is chosen, or else
 * the first. An empty list posts null.
 */
package app.address

import se.velrivik.pitch.model.entities.response.shop.ShippingMethod
import se.velrivik.pitch.utils.ObservableCallbackAdapter
import se.velrivik.pitch.utils.ObservableList

class ShippingMethodObserver(private val owner:ShippingSelector) : ObservableCallbackAdapter<ObservableList<ShippingMethod>>() {
    override fun onChanged(sender: ObservableList<ShippingMethod>) {
        val selectedValue = owner.selectedMethod.value
        owner.shippingMethods.takeUnless { it.isEmpty() }?.let { methods ->
            if (selectedValue == null || !methods.any { it.id == selectedValue.id }) methods.find { it.isDefault } ?: methods.first() else methods.find { it.id == selectedValue.id }!!
        }.let { owner.selectedMethod.postValue(it) }

    }
}
