/*
 * Schedules onDone on the main thread after delayMillis and logs the step-back message at once, so
 * the log precedes the callback.
 */
package app.onboarding

import android.os.Handler
import android.os.Looper
import se.velrivik.pitch.utils.logger

class DelayedBackAction(
        private val delayMillis: Long,
        private val viewModel: ChatOnboardingViewModel,
        private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        Handler(Looper.getMainLooper()).postDelayed({ onDone() }, delayMillis)
        viewModel.logger().debug.log("Step back succeded")
    }

}
