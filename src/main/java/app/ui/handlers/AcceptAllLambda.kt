/*
 * Predicate that returns true for any argument, null included.
 */
package app.ui.handlers

object AcceptAllLambda : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return true
    }
}
