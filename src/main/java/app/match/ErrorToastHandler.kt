/*
 * Toasts a throwable's localized message on the main thread, falling back to a fixed text when
 * null.
 */
package app.match

import se.velrivik.pitch.utils.showToastOnMain

class ErrorToastHandler(private val viewModel: MatchDetailViewModel2) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.appContext.showToastOnMain(1, it.localizedMessage ?: "Unknown error")
    }
}
