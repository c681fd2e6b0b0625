package app.feed2

import app.match.ForumFeedRepository
import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.Feed

/** A topic just created on the server is put first in the loaded feed, then goes on. */
class FeedStoreEmitter(private val repository: ForumFeedRepository) : (Any?) -> Any? {
    override fun invoke(created: Any?): Any? {
        val feed = created as Feed
        repository.feeds.postValue(listOf(feed) + repository.feeds.value.orEmpty())
        return Single.just(feed)
    }
}
