/*
 * Predicate that returns true for every value, including null.
 */
package app.discuss

object AlwaysTrueFilter2 : (Any?) -> Boolean {
    override fun invoke(it: Any?) = true
}
