package app.feed2

import se.velrivik.pitch.model.entities.response.Feed

class FeedToItemsMapper(private val commentRepository: CommentRepository) : (Feed) -> io.reactivex.Observable<*> {
    /**
     * Pairs the like state for this feed's id and type strId with FeedLikeUpdater(feed).
     */
    override fun invoke(feed: Feed): io.reactivex.Observable<*> =
            commentRepository.likeRepository.loadLikeState(feed.id, feed.type.strId).map(FeedLikeUpdater(feed))
                    .toObservable()
}
