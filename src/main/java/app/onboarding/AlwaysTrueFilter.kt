/*
 * Predicate that accepts every input, null included, by returning true.
 */
package app.onboarding

internal object AlwaysTrueFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return true
    }
}
