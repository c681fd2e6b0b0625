/*
 * Accepts questions whose type is neither TEXT nor IMAGE; for example, a TEXT question returns
 * false.
 */
package app.onboarding

import se.velrivik.pitch.model.entities.response.onboarding.Question
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

object TextOrImageQuestionFilter : Function1<Question, Boolean> {
    override fun invoke(item: Question): Boolean {
        return !listOf(Reaction.Type.TEXT, Reaction.Type.IMAGE).contains(item.type)
    }
}
