/*
 * Predicate that accepts every value, including null, by always returning true.
 */
package app.collectid

object AlwaysTrueFunction : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return true
    }
}
