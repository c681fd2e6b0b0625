/*
 * A predicate on post-onboarding messages that is true only for messages of type SERVICE, so it
 * can be used as a list filter.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import se.velrivik.pitch.model.entities.response.PostOnboardingMessages.Message
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

object IsServiceMessage : Function1<Message, Boolean> {
    override fun invoke(message: Message): Boolean = message.type == Reaction.Type.SERVICE
}
