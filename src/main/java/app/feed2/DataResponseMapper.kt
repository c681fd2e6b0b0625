package app.feed2

import se.velrivik.pitch.model.entities.response.DataResponse

class DataResponseMapper(private val commentRepository: CommentRepository) : (DataResponse) -> Any {
    /**
     * Maps each item in data with FeedToItemsMapper, then yields the original DataResponse.
     */
    override fun invoke(dataResponse: DataResponse): Any =
            ow.y_2(ow.s(bw.o_2.s(dataResponse.data), ListToIterable)
                    .m(FeedToItemsMapper(commentRepository)))
                    .e(bw.u.h(dataResponse))
}
