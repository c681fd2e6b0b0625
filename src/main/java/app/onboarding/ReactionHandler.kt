/*
 * Adds each received reaction to the view model through addReaction.
 */
package app.onboarding

import se.velrivik.pitch.model.entities.response.onboarding.Reaction

class ReactionHandler(
        private val viewModel: ChatOnboardingViewModel
) : (Reaction) -> Unit {
    override fun invoke(reaction: Reaction) {
        viewModel.addReaction(reaction)
    }

}
