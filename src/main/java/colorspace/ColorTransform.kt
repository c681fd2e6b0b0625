/*
 * Converts colors between two ColorSpace2 instances. The general path reads a color from one space
 * into XYZ, packing X and Y into a Long and taking the third value separately. It can scale each
 * component by an adaptation factor before the output space packs the result. RgbTransform
 * replaces this path for RGB-to-RGB work with one precomputed 3×3 matrix, placed between the
 * source decode curve and the destination encode curve. The companion holds ready-built
 * converters.
 */
package colorspace

import app.support.util.AppUtils
import com.google.android.gms.internal.cast.y_2

open class ColorTransform(
    @kotlin.jvm.JvmField
    val SOURCE: ColorSpace2, @kotlin.jvm.JvmField val targetSpace: ColorSpace2,
    @kotlin.jvm.JvmField val outputSpace: ColorSpace2, @kotlin.jvm.JvmField val adaptation: FloatArray?) {

    /**
     * The destination goes into SOURCE and becomes the color space of the packed result. The input
     * is read from targetSpace, which holds the source, and written through outputSpace, which
     * holds the destination. Either side with the RGB id is first replaced by its base space.
     */
    constructor(sourceIn: ColorSpace2, targetIn: ColorSpace2, intent: Int) : this(targetIn,
        if (ColorSpaceIds.sameId(sourceIn.id, ColorSpaceIds.ID_RGB)) sourceIn.toBaseSpace() else sourceIn,
        if (ColorSpaceIds.sameId(targetIn.id, ColorSpaceIds.ID_RGB)) targetIn.toBaseSpace() else targetIn,
        adaptationFor(sourceIn, targetIn, intent))

    /**
     * Every channel goes through XYZ: X and Y are unpacked from the high and low 32 bits, and the
     * third value comes from toY.
     */
    open fun transform(a: Float, b: Float, c: Float, alpha: Float): Long {
        var r = targetSpace.toXyzPacked(a, b, c)
        var x = Float.fromBits((r shr 32).toInt())
        var y = Float.fromBits((r and 0xFFFFFFFFL).toInt())
        var z = targetSpace.toY(a, b, c)

        // With no adaptation array, the XYZ values pass through unscaled.
        adaptation?.let {
            x *= it[0]
            y *= it[1]
            z *= it[2]
        }

        r = outputSpace.fromXyzPacked(x, y, z, alpha, SOURCE)
        return r
    }

    /**
     * The super call passes placeholder base fields; the overridden transform never uses them.
     */
    class RgbTransform : ColorTransform {
        @kotlin.jvm.JvmField
        val sourceSpace: RgbColorSpace
        @kotlin.jvm.JvmField
        val destinationSpace: RgbColorSpace
        @kotlin.jvm.JvmField
        val matrix: FloatArray

        constructor(sourceSpace: RgbColorSpace, destination: RgbColorSpace,
                    intent: Int) : super(destination, sourceSpace, destination, null) {
            this.sourceSpace = sourceSpace
            this.destinationSpace = destination
            val d = destination.whitePoint
            val s = sourceSpace.whitePoint
            // With matching white points, the matrix is simply the source's toXyz followed by the
            // destination's fromXyz.
            if (s sameWhitePoint d) {
                matrix = destination.fromXyzMatrix multiply sourceSpace.toXyzMatrix
            } else {
                val sourceXyz = s.toTristimulus()
                val destinationXyz = d.toTristimulus()

                var sourceTransform = sourceSpace.toXyzMatrix

                // Both sides are adapted to D50 before they are combined
                if (!(s sameWhitePoint AppUtils.D50_WHITE_POINT)) {
                    // A Bradford matrix carries the source white to D50, so that both sides share
                    // one reference white.
                    val srcAdaptation = BradfordAdaptation.DEFAULT.matrix
                        .adaptation(sourceXyz, AppUtils.D50_XYZ.copyOf(3))
                    sourceTransform = srcAdaptation multiply sourceTransform
                }

                var destinationTransform = destination.fromXyzMatrix

                if (!(d sameWhitePoint AppUtils.D50_WHITE_POINT)) {
                    val dstAdaptation = BradfordAdaptation.DEFAULT.matrix
                        .adaptation(destinationXyz, AppUtils.D50_XYZ.copyOf(3))
                    // The destination's toXyz is adapted to D50 and then inverted, so this matrix
                    // takes D50 XYZ into destination RGB.
                    destinationTransform = (dstAdaptation multiply destination.toXyzMatrix).invert()
                }

                // Intent 3 first scales each XYZ component by the source-to-destination white
                // ratio; for example, white X values of 0.95 and 0.96 scale X by about 0.99.
                matrix = destinationTransform multiply (if (intent == 3) {
                    floatArrayOf(
                        sourceXyz[0] / destinationXyz[0],
                        sourceXyz[1] / destinationXyz[1],
                        sourceXyz[2] / destinationXyz[2]
                    ).multiplyDiagonal(sourceTransform)
                } else {
                    sourceTransform
                })
            }
        }

        override fun transform(a: Float, b: Float, c: Float, alpha: Float): Long {
            // The channels are decoded to linear values before the matrix is applied, because the
            // matrix works only on linear light.
            val r = sourceSpace.decodeCurve.map(a.toDouble()).toFloat()
            val g = sourceSpace.decodeCurve.map(b.toDouble()).toFloat()
            val bb = sourceSpace.decodeCurve.map(c.toDouble()).toFloat()

            val x = r.row0(g, bb, matrix)
            val y = r.row1(g, bb, matrix)
            val z = r.row2(g, bb, matrix)

            return y_2.c(
                destinationSpace.encodeCurve.map(x.toDouble()).toFloat(),
                destinationSpace.encodeCurve.map(y.toDouble()).toFloat(),
                destinationSpace.encodeCurve.map(z.toDouble()).toFloat(),
                alpha, destinationSpace
            )
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        val SRGB_CONVERTER = SpaceConverter(ColorSpaces.SRGB)
        /**
         * Intent 0 gives these converters no adaptation array.
         */
        @kotlin.jvm.JvmField
        val SRGB_TO_OKLAB = ColorTransform(ColorSpaces.SRGB, ColorSpaces.OKLAB, 0)
        @kotlin.jvm.JvmField
        val OKLAB_TO_SRGB = ColorTransform(ColorSpaces.OKLAB, ColorSpaces.SRGB, 0)

        // Intent 3 scales between the RGB white point and D50 when exactly one side is RGB
        private inline fun adaptationFor(source: ColorSpace2, destination: ColorSpace2, intent: Int): FloatArray? {
            if (intent != 3) {
                return null
            }

            val isSourceRgb = ColorSpaceIds.sameId(source.id, ColorSpaceIds.ID_RGB)
            val isDestRgb = ColorSpaceIds.sameId(destination.id, ColorSpaceIds.ID_RGB)
            // When neither side is RGB, or both are, no scaling is returned.
            if (isSourceRgb || isDestRgb) {
                if (isSourceRgb && isDestRgb) {
                    return null
                }
            } else {
                return null
            }

            // Exactly one side is RGB here; its white point is paired with D50 on the other side.
            val rgbSpace = (if (!isSourceRgb) destination else source) as RgbColorSpace

            val srcXyz = if (isSourceRgb) rgbSpace.whitePoint.toTristimulus() else AppUtils.D50_XYZ
            val dstXyz = if (isDestRgb) rgbSpace.whitePoint.toTristimulus() else AppUtils.D50_XYZ

            // Each factor is source white over destination white; an RGB source with a D50 white
            // point gives factors of 1.
            return floatArrayOf(srcXyz[0] / dstXyz[0], srcXyz[1] / dstXyz[1], srcXyz[2] / dstXyz[2])
        }
    }
}
