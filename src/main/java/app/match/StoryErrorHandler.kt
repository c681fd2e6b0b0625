/*
 * Error callback for fetching a story item: it logs a fixed message with the throwable and does
 * nothing else.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName

class StoryErrorHandler(private val viewModel: StoryViewModel2) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        viewModel.wrapClassName().delegatingSink.logError("Could not fetch story item", t)
    }
}
