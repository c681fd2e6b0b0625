/*
 * Predicate that accepts every value, null included, by always returning true.
 */
package app.onboarding5

object AcceptAllPredicate : (Any?) -> Boolean {
    override fun invoke(p1: Any?) = true
}
