/*
 * Data class pairing a width and a height Dimension; ORIGINAL leaves both undefined and is a
 * static field for Java.
 */
package coil.size

/**
 * A width and a height.
 */
data class Size(
    val width: Dimension,
    val height: Dimension
) {
    companion object {
        @JvmField val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }

    override fun toString() = "Size(width=$width, height=$height)"
}
