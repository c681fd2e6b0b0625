/*
 * Predicate that keeps only questions whose isAnswered flag is set.
 */
package app.quiz.ui

import se.velrivik.pitch.model.entities.social.Question

object AnsweredQuestionPredicate : (Question) -> Boolean {
    override fun invoke(question: Question) = question.isAnswered
}
