/*
 * Country-picker callback that passes the chosen country to selectCountry on the owner fragment's
 * phoneViewModel.
 */
package app.onboarding5

import se.velrivik.pitch.model.entities.Country

class CountrySelectedHandler(private val owner: PhoneAnswerInputFragment) : (Country) -> Unit {
    override fun invoke(p1: Country) {
        owner.phoneViewModel.selectCountry(p1)
    }
}
