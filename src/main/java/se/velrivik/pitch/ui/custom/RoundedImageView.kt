/*
 * Clips the image to a rounded rectangle whose corner radius is half the view's height, giving
 * pill-shaped ends.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/** An image view clipped to corners rounded by half its height, like RoundCornersButton. */
open class RoundedImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline is recomputed from the current size, so a 200×80 view gets radius 40
                // and ends in two full semicircles.
                outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
            }
        }
        clipToOutline = true
    }
}
