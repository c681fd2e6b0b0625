/*
 * Fires the view model's retryEvent through notify when invoked.
 */
package app.login2

import se.velrivik.pitch.utils.notify

internal class ResetLoadingAction(private val viewModel: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.retryEvent.notify()
    }
}
