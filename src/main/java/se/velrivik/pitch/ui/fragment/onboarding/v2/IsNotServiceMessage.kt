/*
 * A predicate on post-onboarding messages that is true for every message whose type is not
 * SERVICE; it is the exact complement of IsServiceMessage.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import se.velrivik.pitch.model.entities.response.PostOnboardingMessages.Message
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

object IsNotServiceMessage : Function1<Message, Boolean> {
    override fun invoke(message: Message): Boolean = message.type != Reaction.Type.SERVICE
}
