/*
 * Predicate that accepts every value, null included; the district row binding uses it as its
 * default predicate.
 */
package se.velrivik.pitch.ui.fragment.shop

object AcceptAllMatcher : Function1<Any?, Boolean> {
    override fun invoke(args: Any?): Boolean {
        return true
    }
}
