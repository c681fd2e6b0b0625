/*
 * Applies a tapped country to the add-address form. A different country clears both city and
 * district, so no earlier city or district stays selected with the new country. Tapping the same
 * country again keeps them.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import se.velrivik.pitch.model.entities.response.shop.Address

class CountrySelectHandler(val fragment: ShopAddAddressFragment, val country: Address.Country) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.apply {
            if (selectedCountry.value != this@CountrySelectHandler.country) {
                selectedCountry.value = this@CountrySelectHandler.country
                selectedCity.value = null
                selectedDistrict.value = null
            }
        }
    }
}
