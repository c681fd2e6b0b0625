/*
 * Pushes each received quiz onto the match view state's quiz subject.
 */
package app.match

import se.velrivik.pitch.model.entities.social.Quiz

class QuizPublisher(private val viewModel: MatchDetailViewModel2) : (Quiz) -> Unit {
    override fun invoke(it: Quiz) {
        viewModel.viewState.quizSubject.onNext(it)
    }
}
