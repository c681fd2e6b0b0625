package app.ui.handlers

import android.view.MotionEvent
import android.view.View
import se.velrivik.pitch.utils.BottomSheetSlideBridge

/**
 * Disables bottom sheet dragging when a touch starts and enables it again when the touch
 * ends or is cancelled.
 */
class BottomSheetDragTouchListener(private val bottomSheetCallback: BottomSheetSlideBridge) : View.OnTouchListener {

    /**
     * Moves and other actions leave the drag state as it is. A null behavior makes this a no-op.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action in listOf(MotionEvent.ACTION_DOWN)) {
            bottomSheetCallback.getCustomBehavior()?.isDraggable = false
        } else if (motionEvent.action in listOf(MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP)) {
            bottomSheetCallback.getCustomBehavior()?.isDraggable = true
        }

        // Returning false lets the view and its parents keep handling the touch.
        return false
    }
}
