package se.velrivik.pitch.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Rounds a loaded image's corners by the card corner radius (8 dp in the context's density), so
 * that it fits the rounded cards it is shown on.
 */
class ContextTransformation(context: Context) : Transformation {
    private val radius = 8f * context.resources.displayMetrics.density

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        Canvas(output).drawRoundRect(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radius, radius, paint)
        if (output != source) source.recycle()
        return output
    }

    override fun key(): String = "rounded-corners-$radius"
}
