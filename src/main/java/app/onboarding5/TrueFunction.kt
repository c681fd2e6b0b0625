/*
 * Predicate that returns true for every input, including null.
 */
package app.onboarding5

object TrueFunction : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?) = true
}
