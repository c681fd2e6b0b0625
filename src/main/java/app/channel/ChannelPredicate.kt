/*
 * Adapts a plain (Any) -> Boolean function to RxJava's Predicate, so test returns the wrapped
 * function's result for variant 0 and every other variant alike.
 */
package app.channel

import io.reactivex.functions.Predicate
internal typealias ActionPredicate = (Any) -> Boolean

class ChannelPredicate(private val variant: Int, private val predicate: ActionPredicate) :
    Predicate<Any> {

    override fun test(t: Any): Boolean {
        when (variant) {

            0 -> return predicate(t)
        }
        return predicate(t)
    }
}
