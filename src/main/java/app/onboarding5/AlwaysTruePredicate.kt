/*
 * Predicate returning true for any argument, null included, ignoring its input.
 */
package app.onboarding5

object AlwaysTruePredicate : (Any?) -> Boolean {
    override fun invoke(p1: Any?) = true
}
