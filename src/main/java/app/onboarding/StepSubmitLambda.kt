/*
 * Fetches reactions for the step, filling a missing contact from the view model's current contact,
 * then runs ChatStepPoster once fetching completes. The subscription is stored under the fixed key
 * "hardcoded_step".
 */
package app.onboarding

import se.velrivik.pitch.model.entities.chat.response.ChatStep
import se.velrivik.pitch.ui.fragment.chat.SMAChatFragment

class StepSubmitLambda(
        private val fragment: SMAChatFragment
) : (ChatStep) -> Unit {
    override fun invoke(step: ChatStep) {
        val viewModel = fragment.viewModel
        val contact = step.contact ?: viewModel.contact.value
        val withReactions = viewModel.fetchReactions(listOf(step.copy(contact = contact)), true)

        viewModel.putDisposable("hardcoded_step",
                withReactions.doOnComplete(ChatStepPoster(viewModel, step)).subscribe())
    }

}
