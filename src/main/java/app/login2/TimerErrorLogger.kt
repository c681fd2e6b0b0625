/*
 * Logs a countdown error with its message through the view model's logger.
 */
package app.login2

import se.velrivik.pitch.utils.logger

class TimerErrorLogger(private val viewModel: PhoneLoginViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.logger().error.logError(e.message.toString(), e)
    }
}
