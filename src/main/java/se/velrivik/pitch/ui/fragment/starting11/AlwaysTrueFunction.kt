/*
 * A predicate that accepts every value, null included, returning true.
 */
package se.velrivik.pitch.ui.fragment.starting11

object AlwaysTrueFunction : (Any?) -> Boolean {
    override fun invoke(p1: Any?) = true
}
