/*
 * Posts quiz questions taken from an untyped list.
 */
package app.match

import se.velrivik.pitch.model.entities.social.Question

class ListPoster(private val owner: MatchDetailViewModel2) : Function1<List<*>, Unit> {
    override fun invoke(list: List<*>) {
        // Elements that are not Question are dropped, so a list of three with one other item posts
        // two questions.
        owner.quizQuestions.postValue(list.filterIsInstance<Question>())
    }
}
