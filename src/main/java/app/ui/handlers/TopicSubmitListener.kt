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

/**
 * Edits the given feed when one is passed, and creates a new topic when feed is null.
 */
class TopicSubmitListener(
    val feed: Feed?,
    val fragment: CreateTopicFragment,
    val binding: CreateTopicBinding
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val message = binding.messageInput
        val title = binding.titleInput
        if (feed != null) {
            // Edit the existing topic
            val viewModel = fragment.viewModel
            val id = feed.id
            // The inputs are read once here, so edits made after the tap are not part of the
            // request.
            val titleText = title.text.toString()
            val messageText = message.text.toString()
            // Loading is switched on before the request is built, so it is already set when the
            // request starts.
            viewModel.isLoading.d(true)
            val repository = viewModel.repository
            val request = TopicRequest(titleText, messageText)
            val single = repository.api.editTopic(id, request)
            val mapped = pw.k_2(single, LambdaAdapter(0, FeedStoreAndEmit(repository)))
            val finished = pw.e_2(mapped, ResetRunnable(viewModel, 2))
            // The edit and create requests are stored under different keys.
            viewModel.putDisposable(
                "editTopic",
                px.a_2.e(finished, ErrorForwarder2(viewModel.error), FeedNextReference(viewModel.savedTopic))
            )
        } else {
            // Create a new topic
            val viewModel = fragment.viewModel
            // The inputs are read once here, so edits made after the tap are not part of the
            // request.
            val titleText = title.text.toString()
            val messageText = message.text.toString()
            viewModel.isLoading.d(true)
            val repository = viewModel.repository
            val request = TopicRequest(titleText, messageText)
            val single = repository.api.createTopic(request)
            val mapped = pw.k_2(single, DataMapper(3, FeedStoreEmitter(repository)))
            val finished = pw.e_2(mapped, TicketActionRunnable(viewModel, 0))
            val onSuccess = FeedObserverReference(viewModel.savedTopic)
            viewModel.putDisposable(
                "createTopic",
                px.a_2.e(finished, ErrorObserverReference(viewModel.error), onSuccess)
            )
        }
        // Always returns true, so the menu click counts as consumed on both paths.
        return true
    }
}
