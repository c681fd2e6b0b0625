/*
 * A MaterialButton whose corner radius is reset to half its height after every size change, which
 * gives pill-shaped ends.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

open class RoundCornersButton : MaterialButton {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Integer division: a height of 48 gives a radius of 24, and 47 gives 23.
        cornerRadius = h / 2
    }
}
