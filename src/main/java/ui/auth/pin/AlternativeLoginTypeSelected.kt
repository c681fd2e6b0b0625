/*
 * Ignores its Unit argument and asks the fragment's onboarding view model to select the LOGIN step
 * variant.
 */
package ui.auth.pin

import app.converters.LoginStep
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment

/** (Unit) -> Unit */
class AlternativeLoginTypeSelected(private val fragment: AlternativeLoginFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.onboardingViewModel.selectVariant(LoginStep.LOGIN)
    }
}
