/*
 * Adds a selected reaction to the fragment's view model, read at each call rather than captured
 * once.
 */
package app.onboarding

import se.velrivik.pitch.model.entities.response.onboarding.Reaction
import se.velrivik.pitch.ui.fragment.chat.SMAChatFragment

class ReactionSelectLambda(

        private val fragment: SMAChatFragment
) : (Reaction) -> Unit {
    override fun invoke(reaction: Reaction) {
        val viewModel = fragment.viewModel
        viewModel.addReaction(reaction)
    }

}
