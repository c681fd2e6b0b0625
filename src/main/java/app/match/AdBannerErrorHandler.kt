/*
 * Logs a failed ad-banner load to the error sink, passing the throwable along with its message.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName

class AdBannerErrorHandler(private val viewModel: FeedViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.wrapClassName().errorSink.logError("Can't load the ad banners: ${it.message}", it)
    }
}
