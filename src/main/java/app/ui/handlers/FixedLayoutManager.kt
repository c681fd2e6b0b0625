package app.ui.handlers

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Differs from LinearSmoothScroller only in snapping to the start (-1).
 */
class FixedLayoutManager(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = -1
}
