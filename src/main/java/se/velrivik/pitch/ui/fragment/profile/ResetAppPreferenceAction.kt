package se.velrivik.pitch.ui.fragment.profile

class ResetAppPreferenceAction(private val fragment: ProfileFragment) : () -> Unit {

    override fun invoke() {
        // Setting this to false hides the loyalty card tooltip.
        fragment.appPreferences.shouldShowLoyaltyCardTooltip.value = false
    }
}
