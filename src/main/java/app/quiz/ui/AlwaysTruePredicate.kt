/*
 * Predicate that accepts every value, null included, by returning true.
 */
package app.quiz.ui

object AlwaysTruePredicate : (Any?) -> Boolean {
    override fun invoke(item: Any?) = true
}
