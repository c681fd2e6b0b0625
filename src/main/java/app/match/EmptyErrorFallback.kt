/*
 * Replaces any error with a Single that emits an empty list.
 */
package app.match

object EmptyErrorFallback : kotlin.jvm.functions.Function1<Throwable, Any> {
    override fun invoke(e: Throwable): Any {
        return io.reactivex.Single.just(emptyList<Any>())
    }
}
