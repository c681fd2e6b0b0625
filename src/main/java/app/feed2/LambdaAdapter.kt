/*
 * Lets one class serve as an RxJava Function or Predicate for a Kotlin function. For apply, the
 * code a picks the type the function's result is cast to, and the cast value is then returned as
 * R; test uses no code.
 */
package app.feed2

import app.match.TeamsViewModel
import se.velrivik.pitch.model.entities.response.Comment

internal class LambdaAdapter<T : Any, R : Any>(private val a: Int, private val function: Function1<T, Any?>) : io.reactivex.functions.Function<T, R>, io.reactivex.functions.Predicate<T> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R {
        // Codes 0, 1, 4-7 and 9 expect a SingleSource, 2 and 12 an ObservableSource, 10 and 11 a
        // CompletableSource, 3 a Comment, 8 a Boolean and 13 a List; any other code expects
        // SportTrends. For example, a = 10 with a Single result throws ClassCastException.
        return (when (a) {
            0 -> function.invoke(t) as io.reactivex.SingleSource<*>
            1 -> function.invoke(t) as io.reactivex.SingleSource<*>
            2 -> function.invoke(t) as io.reactivex.ObservableSource<*>
            3 -> function.invoke(t) as Comment
            4 -> function.invoke(t) as io.reactivex.SingleSource<*>
            5 -> function.invoke(t) as io.reactivex.SingleSource<*>
            6 -> function.invoke(t) as io.reactivex.SingleSource<*>
            7 -> {
                UserSessionRepository.DEFAULT_FLAG
                function.invoke(t) as io.reactivex.SingleSource<*>
            }
            8 -> {
                UserSessionRepository.DEFAULT_FLAG
                function.invoke(t) as Boolean
            }
            9 -> function.invoke(t) as io.reactivex.SingleSource<*>
            10 -> function.invoke(t) as io.reactivex.CompletableSource
            11 -> function.invoke(t) as io.reactivex.CompletableSource
            12 -> function.invoke(t) as io.reactivex.ObservableSource<*>
            13 -> function.invoke(t) as List<*>
            else -> function.invoke(t) as TeamsViewModel.SportTrends
        }) as R
    }

    /**
     * The function must return a Boolean here, or the cast throws.
     */
    override fun test(t: T): Boolean {
        return function.invoke(t) as Boolean
    }
}
