package app.feed2

import se.velrivik.pitch.model.entities.response.Feed

class FeedToItemsMapper(private val commentRepository: CommentRepository) : (Feed) -> bw.o_2<*> {
    /**
     * Pairs the like observation for this feed's id and type strId with setData(feed).
     */
    override fun invoke(feed: Feed): bw.o_2<*> =
            pw.p_2(commentRepository.likeRepository.observeLike(feed.id, feed.type.strId), setData(feed))
                    .p()
}
