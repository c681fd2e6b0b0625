/*
 * Answer filter that accepts every answer. AnswerAdapterBuilder uses it as its default handler.
 */
package app.onboarding5

import se.velrivik.pitch.model.entities.response.onboarding.Answer

object AlwaysTrueHandler : (Answer) -> Boolean {
    override fun invoke(p1: Answer): Boolean {
        return true
    }
}
