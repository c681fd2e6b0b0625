/*
 * Converts chromaticity x, y to XYZ, with Y scaled to 1.
 */
package colorspace

data class WhitePoint constructor(val x: Float, val y: Float) {
    /**
     * x=0.25, y=0.5 gives [0.5, 1, 0.5].
     */
    fun toTristimulus(): FloatArray {
        return floatArrayOf(
            x / y,
            1f,
            (1 - x - y) / y
        )
    }
}
