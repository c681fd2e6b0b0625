/*
 * Question predicate returning true for every question; QuestionItemBuilder2's default handler.
 */
package app.onboarding

import se.velrivik.pitch.model.entities.response.onboarding.Question

object AcceptAnyQuestion : Function1<Question, Boolean> {
    override fun invoke(value: Question): Boolean {
        return true
    }
}
