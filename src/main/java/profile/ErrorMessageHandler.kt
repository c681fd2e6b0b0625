/*
 * Shows the throwable's message as a toast prefixed with "Error: ", through the main-thread toast
 * helper.
 */
package profile

import se.velrivik.pitch.utils.showToastOnMain

class ErrorMessageHandler(private val viewModel: ProfileViewModel) : Function1<Throwable, Unit> {
	override fun invoke(p1: Throwable) {
		viewModel.appContext.showToastOnMain(1, "Error: ${p1.message}")
	}
}
