/*
 * Predicate that accepts every value, returning true for any input.
 */
package app.onboarding

object AcceptAnyObject : Function1<Any, Boolean> {
    override fun invoke(value: Any): Boolean {
        return true
    }
}
