package app.image.transform

import android.graphics.Bitmap
import coil.size.Size

/**
 * A transformation of an input [Bitmap].
 */
interface BitmapTransformation {

    /**
     * Transformations that produce different output must return different keys.
     */
    val cacheKey: String

    /**
     * Transform the input [Bitmap] and return the result.
     */
    suspend fun transform(input: Bitmap, size: Size): Bitmap
}
