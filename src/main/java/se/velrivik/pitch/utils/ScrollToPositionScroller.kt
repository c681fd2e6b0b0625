package se.velrivik.pitch.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class ScrollToPositionScroller(
    val position: Int,
    val action: () -> Unit,
    context: Context
) : LinearSmoothScroller(context) {
    override fun m(): Int = position

    /**
     * Calls action only after the base implementation returns.
     */
    override fun e() {
        super.e()
        action()
    }
}
