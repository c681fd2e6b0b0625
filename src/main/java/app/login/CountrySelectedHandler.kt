/*
 * Forwards the selected Country unchanged to the login view model's selectCountry, with no checks
 * of its own.
 */
package app.login

import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment

internal class CountrySelectedHandler(private val fragment: LoginBottomSheetFragment) : (Country) -> Unit {
  override fun invoke(p1: Country) {
    fragment.loginViewModel.selectCountry(p1)
  }
}
