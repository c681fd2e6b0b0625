package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The stories screen's comment sheet: a LinearLayout that its BottomSheetBehavior moves. */
open class BottomSheetLinearLayout : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
