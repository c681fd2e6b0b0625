/*
 * Logs a failed ad banner load at error level, with the throwable's message in the text.
 */
package profile

import se.velrivik.pitch.utils.logger

class AdBannersErrorHandler(private val viewModel: ProfileViewModel) : Function1<Throwable, Unit> {
	override fun invoke(p1: Throwable) {
		"Can't load the ad banners: ${p1.message}".run { viewModel.logger().e.logError(this, p1) }
	}
}
