/*
 * Predicate that returns true for any input, null included.
 */
package app.team.binding

object AlwaysTrueMatchFilter : (Any?) -> Boolean {
    override fun invoke(p0: Any?): Boolean = true
}
