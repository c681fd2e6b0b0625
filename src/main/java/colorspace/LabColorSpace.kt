/*
 * Converts between CIE XYZ and L*a*b* relative to the D50 white point. The forward direction uses
 * a cube root above a small threshold and a linear segment below it. The inverse direction cubes
 * above 6/29 and uses the matching line below. L is clamped to 0..100 and a and b to -128..128 in
 * both directions. The array methods overwrite and return the array they are given, while the
 * packed methods return X and Y in one Long, with the third value from toY.
 */
package colorspace

import app.support.util.AppUtils
import com.google.android.gms.internal.cast.y_2
import numbers.clamp
import kotlin.math.pow

class LabColorSpace : ColorSpace2("Generic L*a*b*", ColorSpaceIds.MODEL_LAB, 15) {

    /**
     * The input array is overwritten with L, a and b and then returned.
     */
    override fun fromXyz(v: FloatArray): FloatArray {
        val a = AppUtils.D50_XYZ
        val x = v[0] / a[0]
        val y = v[1] / a[1]
        val z = v[2] / a[2]

        // Above 216/24389 the cube root is used; below it, a straight line that meets the root at
        // the threshold keeps small values finite and continuous.
        val fx = if (x > 216.0f / 24389.0f) x.pow(1.0f / 3.0f) else 841.0f / 108.0f * x + 4.0f / 29.0f
        val fy = if (y > 216.0f / 24389.0f) y.pow(1.0f / 3.0f) else 841.0f / 108.0f * y + 4.0f / 29.0f
        val fz = if (z > 216.0f / 24389.0f) z.pow(1.0f / 3.0f) else 841.0f / 108.0f * z + 4.0f / 29.0f

        // XYZ equal to the white point gives fx = fy = fz = 1, so L is 100 and a and b are 0.
        val l = 116.0f * fy - 16.0f
        val aa = 500.0f * (fx - fy)
        val b = 200.0f * (fy - fz)

        v[0] = l.clamp(0.0f, 100.0f)
        v[1] = aa.clamp(-128.0f, 128.0f)
        v[2] = b.clamp(-128.0f, 128.0f)

        return v
    }

    override fun getMaximum(component: Int): Float {
        return if (component == 0) 100.0f else 128.0f
    }

    override fun getMinimum(component: Int): Float {
        return if (component == 0) 0.0f else -128.0f
    }

    /**
     * Only L and a are needed for X and Y, so b is not used here.
     */
    override fun toXyzPacked(l: Float, aa: Float, b: Float): Long {
        val ll = l.clamp(0.0f, 100.0f)
        val a = aa.clamp(-128.0f, 128.0f)
        val fy = (ll + 16.0f) / 116.0f
        // 0.002 is 1/500, the inverse of the 500 factor used for a.
        val fx = fy + a * 0.002f
        val x = if (fx > 6.0f / 29.0f) fx * fx * fx else 108.0f / 841.0f * (fx - 4.0f / 29.0f)
        val y = if (fy > 6.0f / 29.0f) fy * fy * fy else 108.0f / 841.0f * (fy - 4.0f / 29.0f)
        val X = x * AppUtils.D50_XYZ[0]
        val Y = y * AppUtils.D50_XYZ[1]
        // X in the high 32 bits, Y in the low 32 bits
        return (X.toBits().toLong() shl 32) or (Y.toBits().toLong() and 0xFFFFFFFFL)
    }

    override fun toXyz(v: FloatArray): FloatArray {
        v[0] = v[0].clamp(0.0f, 100.0f)
        v[1] = v[1].clamp(-128.0f, 128.0f)
        v[2] = v[2].clamp(-128.0f, 128.0f)

        val fy = (v[0] + 16.0f) / 116.0f
        val fx = fy + v[1] * 0.002f
        val fz = fy - v[2] * 0.005f

        val x = if (fx > 6.0f / 29.0f) fx * fx * fx else 108.0f / 841.0f * (fx - 4.0f / 29.0f)
        val y = if (fy > 6.0f / 29.0f) fy * fy * fy else 108.0f / 841.0f * (fy - 4.0f / 29.0f)
        val z = if (fz > 6.0f / 29.0f) fz * fz * fz else 108.0f / 841.0f * (fz - 4.0f / 29.0f)

        v[0] = x * AppUtils.D50_XYZ[0]
        v[1] = y * AppUtils.D50_XYZ[1]
        v[2] = z * AppUtils.D50_XYZ[2]

        return v
    }

    /**
     * Despite the name, this returns the third XYZ component, which depends only on L and b.
     */
    override fun toY(l: Float, aa: Float, b: Float): Float {
        val ll = l.clamp(0.0f, 100.0f)
        val bb = b.clamp(-128.0f, 128.0f)
        val fy = (ll + 16.0f) / 116.0f
        // 0.005 is 1/200, the inverse of the 200 factor used for b.
        val fz = fy - bb * 0.005f
        val z = if (fz > 6.0f / 29.0f) fz * fz * fz else 108.0f / 841.0f * (fz - 4.0f / 29.0f)
        return z * AppUtils.D50_XYZ[2]
    }

    /**
     * Mirrors fromXyz but packs the clamped L, a and b with alpha for the given color space,
     * leaving no array mutated.
     */
    override fun fromXyzPacked(
        x: Float,
        y: Float,
        z: Float,
        alpha: Float,
        colorSpace: ColorSpace2
    ): Long {
        val xN = x / AppUtils.D50_XYZ[0]
        val yN = y / AppUtils.D50_XYZ[1]
        val zN = z / AppUtils.D50_XYZ[2]

        val fx = if (xN > 216.0f / 24389.0f) xN.pow(1.0f / 3.0f) else 841.0f / 108.0f * xN + 4.0f / 29.0f
        val fy = if (yN > 216.0f / 24389.0f) yN.pow(1.0f / 3.0f) else 841.0f / 108.0f * yN + 4.0f / 29.0f
        val fz = if (zN > 216.0f / 24389.0f) zN.pow(1.0f / 3.0f) else 841.0f / 108.0f * zN + 4.0f / 29.0f

        val l = 116.0f * fy - 16.0f
        val aa = 500.0f * (fx - fy)
        val b = 200.0f * (fy - fz)

        return y_2.c(
            l.clamp(0.0f, 100.0f),
            aa.clamp(-128.0f, 128.0f),
            b.clamp(-128.0f, 128.0f),
            alpha, colorSpace
        )
    }
}
