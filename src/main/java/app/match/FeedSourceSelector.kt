package app.match

import app.feed.model.LocalLike
import se.velrivik.pitch.model.entities.response.Feed
import io.reactivex.Completable

internal class FeedSourceSelector(private val feed: Feed, private val repository: FeedViewModel) : Function1<LocalLike, Completable> {
    /**
     * The LocalLike argument is the toggle's answer: the item shows it and its count follows; the feed's type and id
     * decide the request after it.
     */
    override operator fun invoke(it: LocalLike): Completable {
        val wasLiked = feed.liked.value ?: false
        if (it.isLiked != wasLiked) {
            val likes = feed.likes.value ?: 0L
            feed.likes.postValue(if (it.isLiked) likes + 1 else maxOf(likes - 1, 0L))
            feed.setLikeData(it)
        }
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
