package app.tortavo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feed2.CommentRepository

/** The comment events of a comment repository, as the screens observe them. */
class CommentsHelper(val repository: CommentRepository) {
    private val events = MutableLiveData<CommentRepository.CommentEvent>()

    fun e(): LiveData<CommentRepository.CommentEvent> = events
}
