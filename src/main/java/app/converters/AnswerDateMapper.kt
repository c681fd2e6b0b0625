/*
 * Maps an answer to the current time, ignoring the answer's own contents.
 */
package app.converters

import se.velrivik.pitch.model.entities.response.onboarding.Answer
import java.util.Date

object AnswerDateMapper : Function1<Answer, Date> {
    override fun invoke(answer: Answer): Date {
        return Date()
    }

}
