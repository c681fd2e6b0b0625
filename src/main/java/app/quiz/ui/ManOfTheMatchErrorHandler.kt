/*
 * Handles a failed man-of-the-match vote by checking the error message for "already closed".
 */
package app.quiz.ui

import android.widget.Toast
import se.velrivik.pitch.model.entities.social.ManOfTheMatch
import se.velrivik.pitch.ui.fragment.social.SocialViewModel
import se.velrivik.pitch.utils.showToastOnMain

class ManOfTheMatchErrorHandler(
    private val answer: ManOfTheMatch.ManOfTheMatchAnswer,
    private val fragment: SocialViewModel
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        // A matching message reveals the answer's parent. A null message fails the == true check,
        // so it ends up in the toast branch with "Unknown error" when there is no localized text.
        if (t.message?.contains("already closed") == true) {
            answer.revealParent()
        } else {
            val context = fragment.appContext
            context.showToastOnMain(Toast.LENGTH_LONG, t.localizedMessage ?: "Unknown error")
        }
    }

}
