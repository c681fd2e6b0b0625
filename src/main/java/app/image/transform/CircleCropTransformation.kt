/*
 * Crops a bitmap to a circle whose diameter is its shorter side, keeping the centre. Every
 * instance is interchangeable, so the cache key is the class name and equality is by type alone.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import coil.size.Size
import kotlin.math.min

class CircleCropTransformation : BitmapTransformation {

    override val cacheKey: String = javaClass.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val minSize = min(input.width, input.height)
        val radius = minSize / 2f
        val x = radius
        val y = radius
        val centerX = input.width / 2f
        val centerY = input.height / 2f

        // The output is a square of the shorter side, and it keeps the input's config when one is
        // set. For example, a 200x100 input gives a 100x100 output with radius 50.
        val output = Bitmap.createBitmap(minSize, minSize, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawCircle(x, y, radius, paint)
        // With SRC_IN, the bitmap drawn next keeps only the pixels that fall inside the opaque
        // circle.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // This offset centres the input on the square. In the 200x100 example it draws at (-50,
        // 0), so the middle 100x100 region survives.
        canvas.drawBitmap(input, radius - centerX, radius - centerY, paint)
        return output
    }

    override fun equals(other: Any?) = other is CircleCropTransformation
    override fun hashCode() = javaClass.hashCode()
}
