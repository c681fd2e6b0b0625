/*
 * Function object that calls the activity's no-argument openOnboarding when invoked.
 */
package app.deeplink

import se.velrivik.pitch.ui.activity.MainActivity

class OpenOnboardingAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.openOnboarding()
    }
}
