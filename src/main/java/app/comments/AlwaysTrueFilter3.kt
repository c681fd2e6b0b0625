/*
 * Predicate that accepts any value by always returning true.
 */
package app.comments

object AlwaysTrueFilter3 : (Any) -> Boolean {
    override fun invoke(p1: Any): Boolean {
        return true
    }
}
