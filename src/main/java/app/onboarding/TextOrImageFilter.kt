/*
 * Accepts questions whose type is TEXT or IMAGE from Reaction.Type; any other value is rejected.
 */
package app.onboarding

import se.velrivik.pitch.model.entities.response.onboarding.Question
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

object TextOrImageFilter : (Question) -> Boolean {
    override fun invoke(question: Question) =
            question.type == Reaction.Type.TEXT || question.type == Reaction.Type.IMAGE
}
