/*
 * Predicate that accepts a question only when it is a quiz already marked answered; questions of
 * any other type give false.
 */
package se.velrivik.pitch.ui.fragment.social

import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.QuestionType

object AnsweredQuizFilter : (Question) -> Boolean {
    override fun invoke(question: Question) = question.type == QuestionType.QUIZ && question.isAnswered
}
