/*
 * Predicate that accepts every input, including null, by always returning true.
 */
package se.velrivik.pitch.ui.fragment

object AlwaysTrueFunction : Function1<Any?, Boolean> {
    override fun invoke(it: Any?) = true
}
