/*
 * Opens the quiz screen from the match fragment for the given quiz, but only when it is not yet
 * answered; answered quizzes are ignored.
 */
package app.ui.handlers

import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.ui.fragment.MatchFragment
import se.velrivik.pitch.utils.navigateWithDirections
import androidx.navigation.fragment.NavHostFragment

class QuizAnswerHandler(private val fragment: MatchFragment) : (Quiz) -> Unit {
    override fun invoke(quiz: Quiz) {
        if (!quiz.isAnswered) NavHostFragment.findNavController(fragment)
            .navigateWithDirections(
                ActionMatchToQuizFragment(
                    quiz
                )
            )
    }
}
