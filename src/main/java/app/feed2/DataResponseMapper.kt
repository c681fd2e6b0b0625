package app.feed2

import se.velrivik.pitch.model.entities.response.DataResponse

class DataResponseMapper(private val commentRepository: CommentRepository) : (DataResponse) -> Any {
    /**
     * Maps each item in data with FeedToItemsMapper, then yields the original DataResponse.
     */
    override fun invoke(dataResponse: DataResponse): Any =
            io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable(ow.s(io.reactivex.Observable.s(dataResponse.data), ListToIterable)
                    .m(FeedToItemsMapper(commentRepository)))
                    .e(io.reactivex.Single.just(dataResponse))
}
