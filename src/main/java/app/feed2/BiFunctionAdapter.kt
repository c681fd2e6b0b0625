/*
 * Wraps a PairCombiner as an RxJava BiFunction and casts whatever the combiner returns to a Pair.
 */
package app.feed2

import io.reactivex.functions.BiFunction

class BiFunctionAdapter(private val function: UserSessionRepository.PairCombiner) : BiFunction<Any, Any, Pair<*, *>> {
    override fun apply(first: Any, second: Any): Pair<*, *> {
        return function.invoke(first, second) as Pair<*, *>
    }
}
