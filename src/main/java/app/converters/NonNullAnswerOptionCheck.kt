/*
 * Predicate that is true for any non-null answer option, false for null.
 */
package app.converters

import se.velrivik.pitch.model.entities.chat.AnswerOption

object NonNullAnswerOptionCheck : Function1<AnswerOption?, Boolean> {
    override fun invoke(answer: AnswerOption?): Boolean {
        return answer != null
    }
}
