/*
 * Predicate that accepts every value, including null, without inspecting it.
 */
package app.ui.handlers

object AlwaysTruePredicate : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = true
}
