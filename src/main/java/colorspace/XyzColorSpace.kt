/*
 * Models an XYZ color space whose conversions only clamp each component into [-2, 2]. toXyz and
 * fromXyz change the passed array in place and return that same array. toXy packs the clamped x
 * and y into one Long, and xyzaToColor clamps the three components before delegating, passing
 * alpha through unchanged.
 */
package colorspace

import com.google.android.gms.internal.cast.y_2

class XyzColorSpace : ColorSpace(
        "Generic XYZ",
        ColorModel.Xyz,
        14
    ) {

    override fun toZ(component1: Float, component2: Float, component3: Float): Float {
        return clamp3(component3)
    }

    override fun toXy(component1: Float, component2: Float, component3: Float): Long {
        val x = clamp3(component1)
        val y = clamp3(component2)
        // Packs x into the high and y into the low 32 bits
        return (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL)
    }

    /**
     * Every component shares the same bounds.
     */
    override fun getMinValue(component: Int) = MIN_VALUE

    override fun getMaxValue(component: Int) = MAX_VALUE

    override fun toXyz(v: FloatArray): FloatArray {
        v[0] = clamp3(v[0])
        v[1] = clamp3(v[1])
        v[2] = clamp3(v[2])
        return v
    }

    override fun fromXyz(v: FloatArray): FloatArray {
        v[0] = clamp3(v[0])
        v[1] = clamp3(v[1])
        v[2] = clamp3(v[2])
        return v
    }

    override fun xyzaToColor(
        component1: Float,
        component2: Float,
        component3: Float,
        alpha: Float,
        colorSpace: ColorSpace
    ): Long {
        return y_2.c(
            clamp3(component1),
            clamp3(component2),
            clamp3(component3),
            alpha,
            colorSpace
        )
    }

    companion object {
        // Range that XYZ components are clamped to
        private const val MIN_VALUE = -2.0f
        private const val MAX_VALUE = 2.0f

        @JvmStatic
        fun clamp3(v: Float) = v.coerceIn(MIN_VALUE, MAX_VALUE)
    }
}
