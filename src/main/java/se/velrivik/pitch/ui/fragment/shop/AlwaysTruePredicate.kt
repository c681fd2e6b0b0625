/*
 * A predicate that accepts every value, including null, without inspecting it.
 */
package se.velrivik.pitch.ui.fragment.shop

internal object AlwaysTruePredicate: Function1<Any?, Boolean> {
    override fun invoke(v: Any?) = true
}
