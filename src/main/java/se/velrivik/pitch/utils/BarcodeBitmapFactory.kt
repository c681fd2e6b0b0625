/*
 * Renders a code string as an Android Bitmap. The barcode type's size in dp is converted to device
 * pixels, and the type's writer encodes the text into a bit matrix in the type's format. Each set
 * bit becomes a black pixel and each clear bit becomes the given background color.
 */
package se.velrivik.pitch.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.TypedValue
import java.nio.charset.Charset

object BarcodeBitmapFactory {

	fun createBitmap(
		context: Context,
		code: String,
		type: BarcodeType,
		backgroundColor: Int
	): Bitmap {
		// Sizes are density-independent: at a density of 2.0, a type height of 100 dp becomes 200
		// pixels, and toInt truncates any fraction.
		val height = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			type.height.toFloat(),
			context.resources.displayMetrics
		).toInt()
		val width = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			type.width.toFloat(),
			context.resources.displayMetrics
		).toInt()
		val matrix = type.writer.encode(
			String(code.toByteArray(Charset.forName("UTF-8")), Charset.forName("UTF-8")),
			type.format,
			width,
			height
		)
		// The pixel array and bitmap are sized from the matrix the writer returned, not from the
		// requested width and height, so the two always match.
		val bitmapWidth = matrix.width
		val bitmapHeight = matrix.height
		val pixels = IntArray(bitmapWidth * bitmapHeight)
		for (y in 0 until bitmapHeight) {
			// Pixels are stored row by row: with a width of 300, pixel (5, 2) lands at index 2 *
			// 300 + 5 = 605.
			val offset = y * bitmapWidth
			for (x in 0 until bitmapWidth) {
				pixels[offset + x] =
					if (matrix.get(x, y)) Color.BLACK else backgroundColor
			}
		}
		// RGB_565 has no alpha channel, so any transparency in backgroundColor is lost.
		val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565)
		bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)
		return bitmap
	}

}
