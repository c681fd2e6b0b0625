/*
 * Provides another predicate object that accepts any input, null included, by always returning
 * true.
 */
package app.team.binding

internal object AlwaysTrueMatcher : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean {
        return true
    }

}
