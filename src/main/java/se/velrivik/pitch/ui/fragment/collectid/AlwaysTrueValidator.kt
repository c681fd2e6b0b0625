/*
 * Predicate returning true for any argument, null included.
 */
package se.velrivik.pitch.ui.fragment.collectid

object AlwaysTrueValidator : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}
