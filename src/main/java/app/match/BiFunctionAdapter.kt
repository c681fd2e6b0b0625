/*
 * Wraps a CommentCountCombiner as an RxJava BiFunction, passing both arguments straight through.
 */
package app.match

import io.reactivex.functions.BiFunction

internal class BiFunctionAdapter(private val function: CommentCountCombiner) : BiFunction<Any?, Any?, Any?> {
    override fun apply(t: Any?, u: Any?): Any? = function(t, u)
}
