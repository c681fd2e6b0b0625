/*
 * Predicate that accepts every value, including null, by always returning true.
 */
package app.comments

object AcceptAllEntryFilter : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?) = true
}
