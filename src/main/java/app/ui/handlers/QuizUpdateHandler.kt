/*
 * Merges an updated question into the match view model's quiz list: the entry with the same id is
 * replaced by the incoming object, nulls are dropped and the new list is posted. Nothing is posted
 * while the list has no value, and the incoming quiz must be a Question or the cast throws.
 */
package app.ui.handlers

import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.ui.fragment.MatchFragment
import se.velrivik.pitch.utils.replaceElement

class QuizUpdateHandler(private val fragment: MatchFragment) : (Quiz) -> Unit {
    override fun invoke(quiz: Quiz) {
        val data = quiz as Question
        fragment.viewModel.run {
            val questions = quizQuestions.value
            if (questions != null) {
                quizQuestions.postValue(
                    questions.toMutableList().replaceElement(
                        questions.find { it.id == data.id },
                        data
                    ).filterNotNull()
                )
            }
        }
    }

}
