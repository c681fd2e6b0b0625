/*
 * Predicate that accepts every value, including null.
 */
package se.velrivik.pitch.ui.fragment.collectid

object AlwaysTrueFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}
