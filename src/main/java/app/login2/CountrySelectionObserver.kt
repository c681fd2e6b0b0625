/*
 * Posts the pair's string as the view model's country code, then selects the pair's country.
 */
package app.login2

import se.velrivik.pitch.model.entities.Country

/**
 * Initial country observer
 */
internal class CountrySelectionObserver(private val viewModel: PhoneVerificationViewModel) : (Pair<Country, String>) -> Unit {
    override fun invoke(it: Pair<Country, String>) {
        viewModel.countryCode.postValue(it.second)
        viewModel.selectCountry(it.first)
    }
}
