/*
 * Slide handler that runs callback on every offset below threshold, unless host's initialState is
 * STATE_EXPANDED, so it can fire repeatedly.
 */
package se.velrivik.pitch.utils

import com.google.android.material.bottomsheet.BottomSheetBehavior

class ThresholdCallback(
    private val threshold: Float,
    private val host: BottomSheetSlideBridge,
    val callback: () -> Unit
) : (Float) -> Unit {
    override fun invoke(offset: Float) {
        if (offset < threshold && host.initialState != BottomSheetBehavior.STATE_EXPANDED) {
            callback()
        }
    }
}
