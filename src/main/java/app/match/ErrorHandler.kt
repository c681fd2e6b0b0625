/*
 * Handles a failed man-of-the-match answer by revealing its parent or showing the error as a
 * toast.
 */
package app.match

import se.velrivik.pitch.model.entities.social.ManOfTheMatch
import se.velrivik.pitch.utils.showToastOnMain

internal class ErrorHandler(val answer: ManOfTheMatch.ManOfTheMatchAnswer, val view: MatchDetailViewModel2) : ((Throwable) -> Unit) {
    override fun invoke(ev: Throwable) {
        // A null message falls through to the toast branch.
        if (ev.message?.contains("already closed") == true) {
            answer.revealParent()
        } else {
            view.appContext.showToastOnMain(1, ev.localizedMessage ?: "Unknown error")
        }
    }
}
