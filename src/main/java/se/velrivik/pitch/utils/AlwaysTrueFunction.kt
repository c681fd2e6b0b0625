/*
 * A predicate that returns true for every input, whatever its type.
 */
package se.velrivik.pitch.utils

internal object AlwaysTrueFunction : (Any) -> Boolean {
    override fun invoke(value: Any) = true
}
