package ui.geometry

/** Packs a width and a height into one Long the way [PackedSize] reads them back. */
object SizeFactory {
    /** The width's bits go in the low 32 bits and the height's in the high 32 bits. */
    fun pack(width: Float, height: Float): Long =
        (height.toRawBits().toLong() shl 32) or (width.toRawBits().toLong() and 0xFFFFFFFFL)
}
