/*
 * Applies a tapped city to the add-address form. A different city clears the chosen district,
 * while tapping the current city again leaves the district as it is.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import se.velrivik.pitch.model.entities.response.shop.Address

class CitySelectHandler(val fragment: ShopAddAddressFragment, val city: Address.City): () -> Unit {
    override fun invoke() {
        fragment.viewModel.apply {
            if (selectedCity.value != this@CitySelectHandler.city) {
                selectedCity.value = this@CitySelectHandler.city
                selectedDistrict.value = null
            }
        }
    }
}
