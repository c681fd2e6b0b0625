/*
 * Mutates a quiz in place: a null score becomes a QuizScore whose totalAnswers equals steps.size,
 * and type is always set to QUIZ.
 */
package app.feed2

import se.velrivik.pitch.model.entities.social.QuestionType
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.model.entities.social.QuizScore

object QuizDefaultsInitializer : Function1<Quiz, Quiz> {
    override fun invoke(quiz: Quiz): Quiz {
        quiz.score ?: run {
            quiz.score = QuizScore(totalAnswers = quiz.steps.size)
        }
        quiz.type = QuestionType.QUIZ
        return quiz
    }
}
