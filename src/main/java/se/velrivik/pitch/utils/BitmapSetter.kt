/*
 * Callback that shows the received bitmap in a fixed ImageView; null clears the image.
 */
package se.velrivik.pitch.utils

import android.graphics.Bitmap
import android.widget.ImageView

class BitmapSetter(private val view: ImageView) : (Bitmap?) -> Unit {
    override operator fun invoke(bitmap: Bitmap?) {
        view.setImageBitmap(bitmap)
    }
}
