/*
 * Gives a wrapped Kotlin function the RxJava Function shape and returns its result unchanged after
 * a cast picked by kind. Kind 0 and any unknown kind expect a List, 1 a CompletableSource, 2 a
 * Feed, and 3 and 4 a SingleSource. A mismatch throws ClassCastException from apply.
 */
package app.sync2

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.response.Feed

// Applies the wrapped mapper and casts its result according to kind.
class IndexedMapFunction(private val kind: Int, private val mapper: Function1<Any, Any>) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                mapper.invoke(t) as List<*>
            }
            1 -> {
                mapper.invoke(t) as CompletableSource
            }
            2 -> {
                mapper.invoke(t) as Feed
            }
            3 -> {
                mapper.invoke(t) as SingleSource<*>
            }
            4 -> {
                mapper.invoke(t) as SingleSource<*>
            }
            else -> mapper.invoke(t) as List<*>
        }
    }
}
