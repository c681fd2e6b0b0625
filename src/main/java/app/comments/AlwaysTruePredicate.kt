/*
 * Stateless function object that returns true for any argument, null included.
 */
package app.comments

object AlwaysTruePredicate: (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return true
    }

}
