/*
 * A one-argument predicate that returns true for any value, null included.
 */
package se.velrivik.pitch.ui.fragment.shop

class AlwaysTrueFilter2 : Function1<Any?, Boolean> {
    override operator fun invoke(p1: Any?): Boolean {
        return true
    }
}
