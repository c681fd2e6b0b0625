/*
 * Stateless function object whose invoke ignores its argument and always returns true.
 */
package app.comments

object AlwaysTrueValidator : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return true
    }
}
