/*
 * Linear smooth scroller that uses the position value as its vertical snap preference and runs
 * action once scrolling stops.
 */
package se.velrivik.pitch.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class ScrollToPositionScroller(
    val position: Int,
    val action: () -> Unit,
    context: Context
) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = position

    override fun onStop() {
        super.onStop()
        action()
    }
}
