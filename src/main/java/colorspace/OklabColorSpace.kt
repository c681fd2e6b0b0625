/*
 * Converts between XYZ and Oklab in three stages: a matrix into a cone-like LMS space, a signed
 * cube root, and a second matrix into L, a and b. The reverse direction clamps the input, applies
 * the inverse of the second matrix, cubes the values, then applies the inverse of the first
 * matrix. L is clamped to 0..1 and a and b to -0.5..0.5 only on the way into XYZ. The array
 * methods overwrite their argument in place, while the packed methods follow the same math per
 * component.
 */
package colorspace

import com.google.android.gms.internal.cast.y_2
import numbers.clamp
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sign

class OklabColorSpace : ColorSpace2(
    "Oklab",
    ColorSpaceIds.MODEL_LAB,
    17
) {

    companion object {
        /**
         * The base LMS matrix is multiplied by a Bradford adaptation between the two white points
         * given, so incoming XYZ is adapted as part of the same matrix.
         */
        @kotlin.jvm.JvmField
        val LMS_FROM_XYZ: FloatArray = floatArrayOf(
            0.818933f, 0.032984544f, 0.0482003f,
            0.36186674f, 0.9293119f, 0.26436627f,
            -0.12885971f, 0.03614564f, 0.6338517f
        )
            .multiply(BradfordAdaptation.DEFAULT.matrix.
            adaptation(
                floatArrayOf(0.964212f, 1.0f, 0.8251883f),
                floatArrayOf(0.95042855f, 1.0f, 1.0889004f)))

        /**
         * Despite the name, this matrix takes cube-rooted LMS to L, a and b.
         */
        @kotlin.jvm.JvmField
        val XYZ_FROM_LMS: FloatArray = floatArrayOf(
            0.21045426f, 1.9779985f, 0.025904037f,
            0.7936178f, -2.4285922f, 0.78277177f,
            -0.004072047f, 0.4505937f, -0.80867577f)

        @kotlin.jvm.JvmField
        val LMS_TO_XYZ: FloatArray = LMS_FROM_XYZ.invert()
        /**
         * This inverse takes L, a and b back to cube-rooted LMS.
         */
        @kotlin.jvm.JvmField
        val XYZ_TO_LMS: FloatArray = XYZ_FROM_LMS.invert()
    }

    override fun fromXyz(v: FloatArray): FloatArray {
        LMS_FROM_XYZ.transformInPlace(v)
        // The sign is taken out before the root because pow with a fractional exponent returns NaN
        // for negative floats; a value of -0.125 becomes -0.5.
        v[0] = v[0].sign * abs(v[0]).pow(1.0f / 3.0f)
        v[1] = v[1].sign * abs(v[1]).pow(1.0f / 3.0f)
        v[2] = v[2].sign * abs(v[2]).pow(1.0f / 3.0f)
        XYZ_FROM_LMS.transformInPlace(v)
        return v
    }

    override fun getMaximum(component: Int): Float {
        return if (component == 0) 1.0f else 0.5f
    }

    override fun getMinimum(component: Int): Float {
        return if (component == 0) 0.0f else -0.5f
    }

    override fun toXyzPacked(
        l: Float,
        a: Float,
        b: Float
    ): Long {
        val ll = l.clamp(0.0f, 1.0f)
        val aa = a.clamp(-0.5f, 0.5f)
        val bb = b.clamp(-0.5f, 0.5f)
        val m = ll.row0(aa, bb, XYZ_TO_LMS)
        val s = ll.row1(aa, bb, XYZ_TO_LMS)
        val t = ll.row2(aa, bb, XYZ_TO_LMS)
        val mPrime = m * m * m
        val sPrime = s * s * s
        val tPrime = t * t * t
        // Only the first two rows are needed, for X and Y in the packed Long.
        val x = mPrime.row0(sPrime, tPrime, LMS_TO_XYZ)
        val y = mPrime.row1(sPrime, tPrime, LMS_TO_XYZ)
        // X in the high 32 bits, Y in the low 32 bits
        return (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xFFFFFFFFL)
    }

    override fun toXyz(v: FloatArray): FloatArray {
        v[0] = v[0].clamp(0.0f, 1.0f)
        v[1] = v[1].clamp(-0.5f, 0.5f)
        v[2] = v[2].clamp(-0.5f, 0.5f)
        XYZ_TO_LMS.transformInPlace(v)
        // Cubing keeps the sign, undoing the signed root: -0.5 becomes -0.125.
        v[0] *= v[0] * v[0]
        v[1] *= v[1] * v[1]
        v[2] *= v[2] * v[2]
        LMS_TO_XYZ.transformInPlace(v)
        return v
    }

    override fun toY(l: Float, a: Float, b: Float): Float {
        val ll = l.clamp(0.0f, 1.0f)
        val aa = a.clamp(-0.5f, 0.5f)
        val bb = b.clamp(-0.5f, 0.5f)
        val m = ll.row0(aa, bb, XYZ_TO_LMS)
        val s = ll.row1(aa, bb, XYZ_TO_LMS)
        val t = ll.row2(aa, bb, XYZ_TO_LMS)
        val mPrime = m * m * m
        val sPrime = s * s * s
        val tPrime = t * t * t
        // The third row gives the remaining XYZ component; the name toY is kept from the base
        // type.
        return mPrime.row2(sPrime, tPrime, LMS_TO_XYZ)
    }

    override fun fromXyzPacked(
        x: Float,
        y: Float,
        z: Float,
        alpha: Float,
        colorSpace: ColorSpace2
    ): Long {
        val m = x.row0(y, z, LMS_FROM_XYZ)
        val s = x.row1(y, z, LMS_FROM_XYZ)
        val t = x.row2(y, z, LMS_FROM_XYZ)
        val mPrime = m.sign * abs(m).pow(1.0f / 3.0f)
        val sPrime = s.sign * abs(s).pow(1.0f / 3.0f)
        val tPrime = t.sign * abs(t).pow(1.0f / 3.0f)
        val l = mPrime.row0(sPrime, tPrime, XYZ_FROM_LMS)
        val a = mPrime.row1(sPrime, tPrime, XYZ_FROM_LMS)
        val b = mPrime.row2(sPrime, tPrime, XYZ_FROM_LMS)
        // Unlike the Lab version, the computed L, a and b are packed without clamping.
        return y_2.c(l, a, b, alpha, colorSpace)
    }
}
