/*
 * Posts the chosen Address.Country to the view model's selectedCountry LiveData, which observers
 * receive asynchronously.
 */
package app.address

import se.velrivik.pitch.model.entities.response.shop.Address

class CountrySelectedHandler(private val viewModel: AddressEditViewModel) : (Address.Country) -> Unit {

    override fun invoke(country: Address.Country) {
        viewModel.selectedCountry.postValue(country)
    }
}
