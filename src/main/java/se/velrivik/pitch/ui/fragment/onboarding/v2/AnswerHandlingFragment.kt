/*
 * Routes onboarding answers: a positive answer opens the email login sheet and passes the answer
 * to the base handler only when that sheet calls back, a negative answer goes straight through,
 * and any other type is logged as an error.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import app.onboarding5.UserAgreementAnswersFragment
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.utils.LogChannels.defaultLog

internal class AnswerHandlingFragment : UserAgreementAnswersFragment() {

    override fun onAnswerClicked(answer: Answer) {
        when (answer.type) {
            Answer.Type.POSITIVE -> {
                EmailLoginFragment(null, { super.onAnswerClicked(answer) }, null).show(
                    childFragmentManager,
                    "EmailLoginFragment"
                )
            }
            Answer.Type.NEGATIVE -> super.onAnswerClicked(answer)
            else -> defaultLog.logError(answer.type.toString(), null)
        }
    }
}
