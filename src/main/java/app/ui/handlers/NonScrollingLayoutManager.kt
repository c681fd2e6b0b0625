package app.ui.handlers

import android.content.Context

/**
 * Takes only a context; everything besides the vertical snap (to the start) comes from LinearSmoothScroller.
 */
class NonScrollingLayoutManager(
        context: Context?
) : androidx.recyclerview.widget.LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = -1
}
