/*
 * Predicate that accepts every argument, null included, and always returns true.
 */
package app.ui.handlers

object AcceptAllPredicate2 : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return true
    }
}
