/*
 * Reports a failed ad-banner load by logging an error with the throwable's message and the
 * throwable itself.
 */
package app.quiz.ui

import se.velrivik.pitch.utils.wrapClassName

internal class AdBannerErrorLambda(
    private val viewModel: QuizViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        val logger = viewModel.wrapClassName()
        val message = "Can't load the ad banners: ${e.message}"
        logger.error.logError(message, e)
    }
}
