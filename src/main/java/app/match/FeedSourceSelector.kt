package app.match

import app.feed.model.LocalLike
import se.velrivik.pitch.model.entities.response.Feed
import io.reactivex.Completable

internal class FeedSourceSelector(private val feed: Feed, private val repository: FeedViewModel) : Function1<LocalLike, Completable> {
    /**
     * The LocalLike argument is unused; the feed's type and id decide everything.
     */
    override operator fun invoke(it: LocalLike): Completable {
        val type = this.feed.type
        // Chooses the request by the ordinal of the feed type
        return when (type.ordinal) {
            // Ordinals follow enum declaration order, so reordering the feed types changes which
            // request is made.
            5 -> this.repository.likeRepository().loadLikeState(this.feed.id, type.strId).ignoreElement()
            6, 17 -> this.repository.likeRepository().loadLikeState(this.feed.id, type.strId).ignoreElement()
            7, 9, 10 -> this.repository.likeRepository().loadLikeState(this.feed.id, type.strId).ignoreElement()
            else -> {
                // Any other type yields Completable.complete() instead of a like request.
                Completable.complete()
            }
        }
    }
}
