/*
 * Resizes a bitmap to the target aspect ratio with a centre crop, then clips it to a rectangle
 * with a separate radius for each corner. The output is sized at the input's resolution rather
 * than the target's. The cache key, equals and hashCode all depend on the same four radii, so
 * transformations with equal radii share cached results.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import coil.decode.DecodeUtils
import coil.size.Scale
import coil.size.Size
import coil.size.isOriginal
import coil.size.pxOrElse
import kotlin.math.roundToInt

class RoundedCornersTransformation(
    private val topLeft: Float,
    private val topRight: Float,
    private val bottomLeft: Float,
    private val bottomRight: Float
) : BitmapTransformation {

    /**
     * All four radii are zero, so only the resize and centre crop take effect.
     */
    constructor() : this(0f, 0f, 0f, 0f)

    override val cacheKey = "${javaClass.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"

    init {
        // A negative radius makes the constructor throw IllegalArgumentException.
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) {
            "All radii must be >= 0."
        }
    }

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // An undefined dimension becomes Int.MIN_VALUE, which later makes that output side fall
        // back to the input's side.
        val targetWidth = if (size.isOriginal) input.width else size.width.pxOrElse { Int.MIN_VALUE }
        val targetHeight = if (size.isOriginal) input.height else size.height.pxOrElse { Int.MIN_VALUE }
        // With Scale.FILL the multiplier is the larger of the two target-to-input ratios. For a
        // 400x200 input and a 100x100 target, that is max(0.25, 0.5) = 0.5.
        val multiplier = DecodeUtils.computeSizeMultiplier(
            input.width,
            input.height,
            targetWidth,
            targetHeight,
            Scale.FILL
        )
        // Dividing the target by the multiplier keeps the target's aspect ratio at the input's
        // scale. In the example, 100 / 0.5 gives a 200x200 output.
        val outWidth = if (targetWidth == Int.MIN_VALUE) input.width else (targetWidth / multiplier).roundToInt()
        val outHeight = if (targetHeight == Int.MIN_VALUE) input.height else (targetHeight / multiplier).roundToInt()

        val output = Bitmap.createBitmap(outWidth, outHeight, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // Clearing the canvas keeps everything outside the rounded path transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // Draw a rounded rect in the canvas.
        val matrix = Matrix().apply {
            // A negative offset centres the crop. In the example, left = (200 - 400) / 2 = -100
            // and top = 0.
            val left = (outWidth - input.width) / 2f
            val top = (outHeight - input.height) / 2f
            setTranslate(left, top)
        }
        paint.shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(matrix)
        }
        // Each corner gets equal x and y radii. The pairs run top-left, top-right, bottom-right,
        // bottom-left, which is the order Path.addRoundRect expects.
        val radii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }
        canvas.drawPath(path, paint)

        return output
    }

    override fun equals(other: Any?) = this === other ||
            other is RoundedCornersTransformation &&
            topLeft == other.topLeft &&
            topRight == other.topRight &&
            bottomLeft == other.bottomLeft &&
            bottomRight == other.bottomRight

    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }
}
