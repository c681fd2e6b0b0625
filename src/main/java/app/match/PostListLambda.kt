/*
 * Forwards a received list to the view model's questions LiveData.
 */
package app.match

import se.velrivik.pitch.model.entities.social.Question

/**
 * Posts the received list to [MatchDetailViewModel2.questions].
 */
class PostListLambda(private val owner: MatchDetailViewModel2) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        val list = p1
        val viewModel = owner
        val questions = viewModel.questions
        // postValue lets this run off the main thread.
        questions.postValue(list as List<Question>)
    }
}
