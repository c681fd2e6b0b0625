/*
 * Predicate that accepts any value, null included, since invoke always returns true.
 */
package app.comments

object AcceptAllFilter2 : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?) = true
}
