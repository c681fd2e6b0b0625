/*
 * Predicate that accepts every value, including null.
 */
package app.onboarding

object AlwaysTrue : (Any?)->Boolean {
    override fun invoke(item: Any?) = true
}
