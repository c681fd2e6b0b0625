/*
 * A predicate object that accepts every value, null included, by returning true.
 */
package se.velrivik.pitch.ui.fragment.shop

object AlwaysTruePredicate2 : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}
