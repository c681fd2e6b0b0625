/*
 * Touch listener that locks the bottom sheet's dragging while a finger is down and reports the
 * story fragment's touch state on every event.
 */
package app.ui.handlers

import android.view.MotionEvent
import android.view.View
import se.velrivik.pitch.ui.fragment.StoryFragment
import se.velrivik.pitch.utils.BottomSheetSlideBridge

class BottomSheetTouchListener(
    val sheetBridge: BottomSheetSlideBridge,
    val storyFragment: StoryFragment
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            in arrayOf(MotionEvent.ACTION_DOWN) -> {
                sheetBridge.getCustomBehavior()?.isDraggable = false
                // Passing null removes every pending callback and message on the fragment's
                // handler.
                storyFragment.uiHandler.removeCallbacksAndMessages(null)
            }
            in arrayOf(MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP) -> {
                sheetBridge.getCustomBehavior()?.isDraggable = true
            }
        }
        storyFragment.touchListener?.onTouchStateChanged(storyFragment.isTouching)
        // Returning false leaves the event unconsumed so the view still handles it.
        return false
    }
}
