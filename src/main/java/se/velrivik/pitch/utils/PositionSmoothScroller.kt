/*
 * Smooth scroller whose vertical snap preference is the constructor value, so -1, 1 or 0 align the
 * target to the start, the end or the nearest edge.
 */
package se.velrivik.pitch.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class PositionSmoothScroller(
    private val position: Int,
    context: Context
) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = position
}
