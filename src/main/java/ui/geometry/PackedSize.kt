/*
 * Reads a size packed into one Long, taking height from the upper 32 bits and width from the lower
 * 32 bits, each reinterpreted as a Float. The Unspecified sentinel makes both getters throw and is
 * printed by name.
 */
package ui.geometry

import java.util.Locale

import kotlin.math.abs

@JvmInline
value class PackedSize(
    val packedValue: Long
) {

    override fun toString(): String {
        return describe(packedValue)
    }

    companion object {

        /**
         * A size with both dimensions equal to 0.0.
         */
        val Zero = SizeFactory.pack(0.0f, 0.0f)

        /**
         * A sentinel value that represents an unspecified size.
         */
        val Unspecified = SizeFactory.pack(Float.NaN, Float.NaN)

        fun getWidth(packedValue: Long): Float {
            // check throws IllegalStateException on Unspecified, so isEmpty and getMinDimension
            // throw on it too.
            check(packedValue != Unspecified) { "Size is unspecified" }
            return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
        }

        /**
         * Uses absolute values, so width -3 with height 2 gives 2.
         */
        inline fun getMinDimension(packedValue: Long): Float =
            minOf(abs(getHeight(packedValue)), abs(getWidth(packedValue)))

        fun getHeight(packedValue: Long): Float {
            check(packedValue != Unspecified) { "Size is unspecified" }
            return Float.fromBits((packedValue shr 32).toInt())
        }

        /**
         * A zero or negative dimension counts as empty; a NaN in only one dimension does not.
         */
        inline fun isEmpty(packedValue: Long): Boolean =
            getHeight(packedValue) <= 0.0f || getWidth(packedValue) <= 0.0f

        fun describe(packedValue: Long): String {
            if (packedValue == Unspecified) return "Size.Unspecified"
            // Locale.ROOT keeps a dot as the decimal separator on any device; each dimension
            // prints with one decimal, width first, so 12.345 shows as 12.3.
            return "Size(${String.format(Locale.ROOT, "%.1f", getWidth(packedValue))}, ${String.format(Locale.ROOT, "%.1f", getHeight(packedValue))})"
        }
    }
}
