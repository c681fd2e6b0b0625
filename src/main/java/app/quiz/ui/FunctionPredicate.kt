/*
 * Adapts a Kotlin boolean function to RxJava's Predicate, for use in filter operators.
 */
package app.quiz.ui

import io.reactivex.functions.Predicate

class FunctionPredicate<T : Any>(
    private val function: (T) -> Boolean
) : Predicate<T> {

    override fun test(t: T) = function(t)

}
