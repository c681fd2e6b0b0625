/*
 * Posts null to the fragment view model's finishEvent, applied on the main thread.
 */
package app.onboarding5

class ResetStateAction(private val fragment: OnboardingValidatedInputFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.finishEvent.postValue(null)
    }
}
