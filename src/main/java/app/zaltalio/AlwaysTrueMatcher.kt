/*
 * A predicate that returns true for any value, including null.
 */
package app.zaltalio

object AlwaysTrueMatcher : Function1<Any?, Boolean> {
    override fun invoke(p0: Any?): Boolean = true
}
