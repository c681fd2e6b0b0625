package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/** A titled text block of the product details (description, delivery): a tap on the title shows or hides the body. */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val titleView = TextView(context)
    val bodyView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(bodyView)
        titleView.setOnClickListener { bodyView.isVisible = !bodyView.isVisible }
    }
}
