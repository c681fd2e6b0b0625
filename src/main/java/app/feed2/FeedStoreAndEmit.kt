package app.feed2

import app.match.ForumFeedRepository
import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.Feed

/** An edited topic from the server takes the place of its old copy in the loaded feed, then goes on. */
class FeedStoreAndEmit(private val repository: ForumFeedRepository) : (Feed) -> Single<Feed> {
    override fun invoke(feed: Feed): Single<Feed> {
        repository.replace(feed)
        return Single.just(feed)
    }
}
