/*
 * Runs as an RxJava Action that puts a poll at the front of the view model's question list and
 * also publishes that poll alone on pollLiveData.
 */
package app.match

import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.utils.wrapClassName
import io.reactivex.functions.Action

class AddPollRunnable(
    private val viewModel: MatchDetailViewModel2,
    private val poll: Question
) : Action {
    override fun run() {
        viewModel.wrapClassName().logger.debug("adding a poll: $poll")
        // If the question list has no value yet, the list is left alone and only pollLiveData is
        // posted.
        viewModel.questions.value?.let {
            val questions = it.toMutableList()
            questions.add(0, poll)
            viewModel.questions.postValue(questions)
        }
        viewModel.pollLiveData.postValue(listOf(poll))
    }
}
