/*
 * Logs a failed ad-banner load as an error through the view model's wrapped logger, keeping the
 * throwable so its stack trace is recorded.
 */
package app.quiz.ui

import se.velrivik.pitch.ui.fragment.social.SocialViewModel
import se.velrivik.pitch.utils.ModuleLogger
import se.velrivik.pitch.utils.wrapClassName

class AdBannerLoadErrorHandler(
    private val fragment: SocialViewModel
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        val logger: ModuleLogger = fragment.wrapClassName()
        logger.e.logError("Can't load the ad banners: ${t.message}", t)
    }

}
