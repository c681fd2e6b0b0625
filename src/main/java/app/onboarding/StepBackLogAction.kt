/*
 * Callback that logs a fixed step-back success message through the parent's wrapped logger.
 */
package app.onboarding

import se.velrivik.pitch.utils.wrapClassName

class StepBackLogAction(private val parent: ChatOnboardingViewModel) : () -> Unit {
    override fun invoke() {
        parent.wrapClassName().logger.log("Step back succeded")
    }
}
