/*
 * Predicate that accepts every value, including null, without inspecting it.
 */
package app.ui.handlers

object AlwaysTrueFilter2 : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = true
}
