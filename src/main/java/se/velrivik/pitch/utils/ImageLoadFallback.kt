/*
 * Error callback that retries the load into the view with loadImageWithOptions, passing the
 * placeholder, both drawables, and a null width and height.
 */
package se.velrivik.pitch.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageLoadFallback(
    private val view: ImageView,
    private val placeholder: Any?,
    private val drawable: Drawable?,
    private val errorDrawable: Drawable?
    ) : (Throwable) -> Unit {
    private val width: Int? = null
    private val height: Int? = null

    override operator fun invoke(error: Throwable) {
        // A placeholder that is neither null nor a String throws ClassCastException here.
        view.loadImageWithOptions(placeholder as String?, drawable, errorDrawable, width, height)
    }
}
