/*
 * An Rx `Action` that adds the given answer as a reaction, but only when the `accepted` flag was
 * set at construction.
 */
package app.onboarding

import se.velrivik.pitch.model.entities.response.onboarding.Answer

class AnswerSubmitter(private val accepted: Boolean, private val chatFragment: ChatOnboardingViewModel, private val answer: Answer) : io.reactivex.functions.Action {
    override fun run() {
        // When `accepted` is false, `run` does nothing.
        if (accepted)
            chatFragment.addReaction(answer)
    }

}
