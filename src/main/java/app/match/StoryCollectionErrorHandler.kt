/*
 * Logs each story collection fetch failure as an exception, with a fixed message, on the view
 * model's error logger.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName

internal class StoryCollectionErrorHandler(
        private val viewModel: StoryViewModel2
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.wrapClassName().error.logException("Could not fetch story collection", throwable)
    }
}
