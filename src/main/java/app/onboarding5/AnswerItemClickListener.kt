/*
 * Click listener that acts on one answer according to its type, routing the action to the owning
 * WelcomeFragment and its view model.
 */
package app.onboarding5

import android.view.View
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.utils.AppLogger
import se.velrivik.pitch.utils.LogChannels

class AnswerItemClickListener(
    private val item: Answer,
    private val owner: WelcomeFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (item.type) {
            // Goes back, or does nothing if the fragment has no activity.
            Answer.Type.NEGATIVE -> owner.activity?.onBackPressed()
            Answer.Type.POSITIVE -> {
                // The slide-out animation starts before the answer is reported along with the
                // current step.
                owner.removeWithSlideAnimation()
                owner.viewModel.value.onAnswerSubmitted(item, owner.currentStep)
            }
            Answer.Type.LOG_IN -> owner.viewModel.value.postOpenLogin()
            else -> AppLogger.logTagged(LogChannels.general, "doNothing on $item")
        }
    }
}
