/*
 * Adapts an (Any) -> Boolean function to RxJava's Predicate, returning the function's result for
 * every variant value.
 */
package app.channel

import io.reactivex.functions.Predicate
internal class MessagePredicate(private val variant: Int, private val predicate: ActionPredicate) :
    Predicate<Any> {

    override fun test(topics: Any): Boolean {
        when (variant) {

            0 -> return predicate(topics)
        }
        return predicate(topics)
    }
}
