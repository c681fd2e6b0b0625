package se.velrivik.pitch.utils

import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Watches the sheet's slide offset: once the user drags it below [threshold] the sheet is hidden
 * and [callback] is called, once per drag below the threshold.
 */
class SlideThresholdCallback(
    private val threshold: Float,
    private val bridge: BottomSheetSlideBridge,
    private val callback: () -> Unit
) : Observer<Float> {
    private var below = false

    override fun onChanged(value: Float) {
        val nowBelow = value < threshold && bridge.behavior.state == BottomSheetBehavior.STATE_DRAGGING
        if (nowBelow && !below) {
            bridge.behavior.state = BottomSheetBehavior.STATE_HIDDEN
            callback()
        }
        below = value < threshold
    }
}
