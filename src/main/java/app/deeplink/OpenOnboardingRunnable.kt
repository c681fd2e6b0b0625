/*
 * Runnable that calls openOnboarding with the given flag and false.
 */
package app.deeplink

import se.velrivik.pitch.ui.activity.MainActivity

class OpenOnboardingRunnable(private val activity: MainActivity, private val showOnboarding: Boolean) : Runnable {
    override fun run() {
        activity.openOnboarding(showOnboarding, false)
    }
}
