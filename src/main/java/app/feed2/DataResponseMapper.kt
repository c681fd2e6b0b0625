/*
 * Runs each feed in a response through FeedToItemsMapper one at a time, then emits the same
 * response object unchanged.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed

class DataResponseMapper(private val commentRepository: CommentRepository) : (DataResponse<Feed>) -> io.reactivex.Single<DataResponse<Feed>> {
    /**
     * Mapped values are discarded; an error from any feed fails the Single before the response is
     * emitted.
     */
    override fun invoke(dataResponse: DataResponse<Feed>): io.reactivex.Single<DataResponse<Feed>> =
            io.reactivex.Observable.fromIterable(dataResponse.data)
                    .concatMap(FeedToItemsMapper(commentRepository))
                    .ignoreElements()
                    .andThen(io.reactivex.Single.just(dataResponse))
}
