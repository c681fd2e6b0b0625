/*
 * Shows progress by setting the level of the ClipDrawable that is the second layer of a
 * LayerDrawable background.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ProgressConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val maxLevel = 100

    @Synchronized
    fun setValue(progress: Int) {
        // A null background or a missing layer makes the call do nothing. A background that is not
        // a LayerDrawable throws. The level runs from 0 to 10000, so a progress of 25 gives 2500.
        // The alpha is set to 70 on every call.
        val layerDrawable = background as LayerDrawable?
        val drawable = layerDrawable?.getDrawable(1) as ClipDrawable?
        drawable?.level = (progress * 10000 / maxLevel)
        drawable?.alpha = 70
        drawableStateChanged()
    }

}
