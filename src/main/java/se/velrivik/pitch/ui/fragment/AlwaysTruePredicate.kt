/*
 * Predicate that accepts every input, null included, and always returns true.
 */
package se.velrivik.pitch.ui.fragment

object AlwaysTruePredicate : Function1<Any?, Boolean> {
    override fun invoke(p: Any?): Boolean {
        return true
    }
}
