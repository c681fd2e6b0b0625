/*
 * Wraps a possibly null value: two wrappers are equal when their values are, and hasValue is true
 * only for non-null.
 */
package se.velrivik.pitch.utils

class Nullable2<T>(val value: T? = null) {
    val hasValue = value != null

    override fun equals(other: Any?) = other is Nullable2<*> && other.value == value

    override fun hashCode() = if (value != null) value.hashCode() else 0

    override fun toString(): String {
        return "Nullable(value=$value)"
    }
}
