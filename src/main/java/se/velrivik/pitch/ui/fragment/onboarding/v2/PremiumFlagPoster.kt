/*
 * Function object that, when invoked, posts true to the given fragment's premiumFlag.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

class PremiumFlagPoster(private val checkPremiumFragment: CheckPremiumFragment) : () -> Unit {
    override fun invoke() {
        checkPremiumFragment.premiumFlag.postValue(true)
    }
}
