/*
 * Predicate whose invoke returns true for every item, null included.
 */
package app.comments

object AcceptAllItemFilter : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?) = true
}
