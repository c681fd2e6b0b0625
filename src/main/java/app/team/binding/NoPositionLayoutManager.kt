/*
 * Smooth scroller whose -1, LinearSmoothScroller's SNAP_TO_START, aligns the target child's top
 * with the list's top.
 */
package app.team.binding

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class NoPositionLayoutManager(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return -1
    }
}
