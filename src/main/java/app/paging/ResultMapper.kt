/*
 * Wraps a Kotlin function as an RxJava Function by running it and casting its result to the type
 * selected by kind, for use with flatMap-style operators. PagerBase.refresh uses kind 0, which
 * casts to CompletableSource, while kind 3 casts to Throwable and kinds 5 and 6 cast to Comment.
 */
package app.paging

import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Comment
import app.feed2.UserSessionRepository

class ResultMapper(
    private val kind: Int,
    private val function: (Any?) -> Any?
) :
    Function<Any, Any> {
    override fun apply(it: Any): Any {
// A result of the wrong type throws ClassCastException inside apply, which RxJava routes to
// onError, and any number outside 0 to 14 is cast to List.
when (kind) {
            0 -> return function(it) as CompletableSource
            1 -> return function(it) as List<*>
            2 -> return function(it) as ObservableSource<*>
            3 -> {CurrentUser; return function(it) as Throwable}
            4 -> return function(it) as List<*>
            5 -> return function(it) as Comment
            6 -> return function(it) as Comment
            7 -> return function(it) as SingleSource<*>
            8 -> return function(it) as SingleSource<*>
            9 -> return function(it) as Iterable<*>
            10 -> return function(it) as List<*>
            11 -> return function(it) as List<*>
            12 -> {UserSessionRepository.DEFAULT_FLAG; return function(it) as CompletableSource}
            13 -> return function(it) as ObservableSource<*>
            14 -> return function(it) as Unit
            else -> return function(it) as List<*>
        }
    }
}
