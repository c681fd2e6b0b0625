/*
 * Predicate that returns true for every value, null included.
 */
package se.velrivik.pitch.ui.fragment.shop

object AcceptAllFilter : Function1<Any?, Boolean> {
    override fun invoke(args: Any?): Boolean {
        return true
    }
}
