package app.feed2

import io.reactivex.functions.Function

/**
 * Lets a Kotlin function stand in for an RxJava Function. kind names the call site that made it;
 * every kind applies the function alike.
 */
class MappingFunction<T : Any, R>(private val kind: Int, private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R = function(t)
}
