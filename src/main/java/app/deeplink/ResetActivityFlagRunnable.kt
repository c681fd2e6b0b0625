/*
 * Runnable that clears the activity's shopLoginShown flag when it runs.
 */
package app.deeplink

import se.velrivik.pitch.ui.activity.MainActivity

class ResetActivityFlagRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.shopLoginShown = false
    }
}
