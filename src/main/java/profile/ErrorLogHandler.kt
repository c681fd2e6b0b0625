/*
 * Logs the throwable's string form, with the throwable, at both debug and error level.
 */
package profile

import se.velrivik.pitch.utils.logger

class ErrorLogHandler(private val viewModel: ProfileViewModel) : Function1<Throwable, Unit> {
	override fun invoke(p1: Throwable) {
		viewModel.logger().d.logError(p1.toString(), p1)
		viewModel.logger().e.logError(p1.toString(), p1)
	}

}
