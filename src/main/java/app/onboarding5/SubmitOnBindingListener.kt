/*
 * Submit-event callback that asks the name fragment to send its answer if the answer is valid.
 */
package app.onboarding5

class SubmitOnBindingListener(private val host: OnboardingNameInputFragment): Function1<Unit, Unit> {
    override fun invoke(unit: Unit)  {
        host.submitIfValid()
    }
}
