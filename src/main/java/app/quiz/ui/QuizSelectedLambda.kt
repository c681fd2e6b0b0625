/*
 * When a quiz is chosen and the answered list has loaded, updates that quiz and posts the
 * unanswered count minus one. Quiz.DUMMY_QUIZ is emitted afterwards in every case.
 */
package app.quiz.ui

import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.ui.fragment.social.SocialPagerFragment

internal class QuizSelectedLambda(
    private val fragment: SocialPagerFragment
) : Function1<Quiz, Unit> {
    override fun invoke(p1: Quiz) {
        with(fragment.viewModel) {
            if (answeredPagedList.value != null) {
                updateQuestion(p1)
                unansweredCountLiveData.apply {
                    // Example: a count of 3 posts 2, and a null count posts null.
                    value.let {
                        postValue(it?.minus(1))
                    }
                }
            }
            viewState.quizSubject.onNext(Quiz.DUMMY_QUIZ)
        }
    }
}
