/*
 * Undoes an optimistic like change when the request fails.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Feed

class LikeUpdater(private val owner: FeedViewModel3, private val feed: Feed, private val likes: Long, private val liked: Boolean) : Function1<Throwable, Unit> {
    /**
     * The error is passed on, and the likes count and liked flag are restored to the values
     * captured at construction.
     */
    override fun invoke(error: Throwable) {
        owner.errorRelay.onNext(error)
        feed.likes.postValue(likes)
        feed.liked.postValue(liked)
    }
}
