/*
 * Adapts an answer click to the fragment's onAnswerClicked, dropping the view argument, for use as
 * a two-argument click callback.
 */
package app.onboarding5

import android.view.View
import se.velrivik.pitch.model.entities.response.onboarding.Answer

class AnswerClickListener(private val answerHandler: UserAgreementAnswersFragment) : Function2<View, Answer, Unit> {

    override fun invoke(view: View, answer: Answer) {
        answerHandler.onAnswerClicked(answer)
    }
}
