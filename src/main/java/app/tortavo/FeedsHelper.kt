package app.tortavo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feed2.CommentRepository
import se.velrivik.pitch.model.entities.response.Feed

/** The feed items of a comment repository, as the screens observe them. */
class FeedsHelper(val repository: CommentRepository) {
    private val feeds = MutableLiveData<List<Feed>>()

    fun e(): LiveData<List<Feed>> = feeds
}
