/*
 * Adapts a Kotlin function to an RxJava Function by running it and casting the result to the type
 * chosen by kind, so flatMap-style operators receive the source type they expect. The kind is
 * fixed at construction, and a result of the wrong type throws ClassCastException inside apply,
 * which RxJava passes downstream as an error.
 */
package app.paging

import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import results.MappedResult
import se.velrivik.pitch.model.entities.response.DataResponse
import app.feed2.UserSessionRepository

class DataMapper(
    private val kind: Int,
    private val function: (Any?) -> Any?
) :
    Function<Any, Any> {
    override fun apply(it: Any): Any {
// PagedDataSource.loadInitial uses kind 0 with flatMapCompletable. Several kinds share a target
// type, and any number outside 0 to 12 is cast to List.
when (kind) {
            0 -> return function(it) as CompletableSource
            1 -> return function(it) as MappedResult
            2 -> return function(it) as DataResponse<*>
            3 -> return function(it) as SingleSource<*>
            4 -> return function(it) as SingleSource<*>
            5 -> return function(it) as Unit
            6 -> return function(it) as List<*>
            7 -> return function(it) as List<*>
            8 -> {UserSessionRepository.DEFAULT_FLAG; return function(it) as Pair<*, *>}
            9 -> return function(it) as ObservableSource<*>
            10 -> return function(it) as Boolean
            11 -> return function(it) as CompletableSource
            12 -> return function(it) as Boolean
            else -> return function(it) as List<*>
        }
    }
}
