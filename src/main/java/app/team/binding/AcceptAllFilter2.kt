/*
 * Predicate that returns true for every value, null included.
 */
package app.team.binding

object AcceptAllFilter2 : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return true
    }

}
