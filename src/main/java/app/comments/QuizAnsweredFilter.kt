/*
 * Accepts only QUIZ-type questions that are already answered.
 */
package app.comments

import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.QuestionType

val QuizAnsweredFilter: (Question) -> Boolean = {
    it.type == QuestionType.QUIZ && it.isAnswered
}
