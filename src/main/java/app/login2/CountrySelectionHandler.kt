/*
 * Applies a country only while none is selected, so a later default never overrides an existing
 * choice.
 */
package app.login2

import se.velrivik.pitch.model.entities.Country

class CountrySelectionHandler(private val viewModel: PhoneLoginViewModel) : (Country) -> Unit {
    override fun invoke(country: Country) {
        if (viewModel.selectedCountry.value == null) {
            viewModel.selectCountry(country)
        }
    }
}
