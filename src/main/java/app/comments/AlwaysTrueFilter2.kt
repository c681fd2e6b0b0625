/*
 * Predicate over any value, null included, that always answers true.
 */
package app.comments

internal object AlwaysTrueFilter2 : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}
