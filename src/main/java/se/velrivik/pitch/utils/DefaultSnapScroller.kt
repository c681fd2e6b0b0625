/*
 * Smooth scroller whose vertical snap preference of -1 (SNAP_TO_START) aligns the target item's
 * top with the list's top.
 */
package se.velrivik.pitch.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class DefaultSnapScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = -1
}
