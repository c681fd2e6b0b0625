/*
 * Predicate that accepts every value, null included, by always returning true.
 */
package app.team.binding

object AcceptAllHandler : (Any?) -> Boolean {

    override fun invoke(p1: Any?): Boolean {
        return true
    }
}
