/*
 * Builds a stream from the response's data using ListFlatMapper and ResultTypeMapper and discards
 * its items. After the stream completes, it emits the unchanged response; an error in the stream
 * fails the Single instead.
 */
package app.feed2

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.DataResponse

class ShopResponseMapper(val feedRepository: FeedRepository) : (DataResponse<*>) -> Single<DataResponse<*>> {
    override fun invoke(dataResponse: DataResponse<*>): Single<DataResponse<*>> {
        val items = ow.s(Observable.fromIterable(dataResponse.data), ListFlatMapper)
        val mapped = items.m(ResultTypeMapper(feedRepository))
        return Completable.fromObservable(mapped).andThen(Single.just(dataResponse))
    }
}
