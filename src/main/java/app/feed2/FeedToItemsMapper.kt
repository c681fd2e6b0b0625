package app.feed2

import se.velrivik.pitch.model.entities.response.Feed

class FeedToItemsMapper(private val commentRepository: CommentRepository) : (Feed) -> io.reactivex.Observable<*> {
    /**
     * Pairs the like observation for this feed's id and type strId with setData(feed).
     */
    override fun invoke(feed: Feed): io.reactivex.Observable<*> =
            io.reactivex.internal.operators.single.SingleMap(commentRepository.likeRepository.observeLike(feed.id, feed.type.strId), setData(feed))
                    .p()
}
