/*
 * Callback contract that reports an image load's start, failure and success, each with a nullable
 * drawable.
 */
package app.image

import android.graphics.drawable.Drawable

interface ImageLoadCallback {
    fun onError(errorDrawable: Drawable?)
    fun onStart(placeholderDrawable: Drawable?)
    fun onSuccess(result: Drawable?)
}
