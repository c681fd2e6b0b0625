/*
 * Predicate that returns true for any input, null included.
 */
package se.velrivik.pitch.ui.fragment.shop

object AcceptAllPredicate : Function1<Any?, Boolean> {
    override fun invoke(args: Any?): Boolean {
        return true
    }
}
