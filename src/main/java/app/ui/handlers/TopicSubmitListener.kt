/*
 * Handles the submit menu action of the topic form. With an existing feed it updates that topic;
 * otherwise it creates a new one, and both paths use the current title and message text. Each
 * branch signals loading, sends the request through the repository API, and passes the returned
 * Feed through a repository-backed mapper. A finishing runnable then runs whatever the outcome,
 * and the result goes to the view model's error or feed subject. The subscription is handed to the
 * view model under a key specific to each branch.
 */
package app.ui.handlers

import android.view.MenuItem
import app.databinding.CreateTopicBinding
import app.feed2.FeedStoreAndEmit
import app.feed2.FeedStoreEmitter
import app.feed2.LambdaAdapter
import app.match.ErrorForwarder2
import app.match.ErrorObserverReference
import app.match.FeedNextReference
import app.match.FeedObserverReference
import app.match.TicketActionRunnable
import app.paging.DataMapper
import app.paging.ResetRunnable
import se.velrivik.pitch.model.entities.request.TopicRequest
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.fragment.CreateTopicFragment
import io.reactivex.rxkotlin.subscribeBy

class TopicSubmitListener(
    val feed: Feed?,
    val fragment: CreateTopicFragment,
    val binding: CreateTopicBinding
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val message = binding.messageInput
        val title = binding.titleInput
        // A null feed means creation; a non-null one supplies the id of the topic to update.
        if (feed != null) {
            // Edit the existing topic
            val viewModel = fragment.viewModel
            val id = feed.id
            val titleText = title.text.toString()
            val messageText = message.text.toString()
            viewModel.loadingSubject.onNext(true)
            val repository = viewModel.feedRepository()
            val request = TopicRequest(titleText, messageText)
            val single = repository.api.updateTopic(id, request)
            val mapped = single.flatMap(LambdaAdapter<Feed, io.reactivex.SingleSource<Feed>>(0, FeedStoreAndEmit(repository)))
            // doFinally runs the runnable after success, error or disposal, so it fires once
            // whatever the outcome.
            val finished = mapped.doFinally(ResetRunnable(viewModel, 2))
            viewModel.putDisposable(
                "editTopic",
                finished.subscribeBy(onError = ErrorForwarder2(viewModel.errorSubject), onSuccess = FeedNextReference(viewModel.feedSubject))
            )
        } else {
            // Create a new topic
            val viewModel = fragment.viewModel
            val titleText = title.text.toString()
            val messageText = message.text.toString()
            viewModel.loadingSubject.onNext(true)
            val repository = viewModel.feedRepository()
            val request = TopicRequest(titleText, messageText)
            val single = repository.api.createTopic(request)
            val mapped = single.flatMap(DataMapper(3, FeedStoreEmitter(repository)) as io.reactivex.functions.Function<Feed, io.reactivex.SingleSource<Feed>>)
            val finished = mapped.doFinally(TicketActionRunnable(viewModel, 0))
            val onSuccess = FeedObserverReference(viewModel.feedSubject)
            viewModel.putDisposable(
                "createTopic",
                finished.subscribeBy(onError = ErrorObserverReference(viewModel.errorSubject), onSuccess = onSuccess)
            )
        }
        // Returning true marks the menu click as consumed whichever branch ran, while the request
        // itself is still in flight.
        return true
    }
}
