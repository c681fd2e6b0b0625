package app.ui.handlers

import android.view.MotionEvent
import android.view.View
import se.velrivik.pitch.utils.BottomSheetSlideBridge

/**
 * OnTouchListener for BottomSheetBehavior interference with Youtube player touches
 *
 * @property callback A callback containing the BottomSheetBehavior intending to interfere
 */
class YoutubeBottomSheetTouchListener(private val callback: BottomSheetSlideBridge) : View.OnTouchListener {

    /**
     * Interferes with BottomSheetBehavior depending on user actions
     *
     * @param v - the touched View
     * @param event - MotionEvent user action
     * @return False, so that the view can continue processing the event. Returning true would be as the consumption of an event
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Dragging stops on touch down so the player gets the gesture. It resumes on up or cancel,
        // and moves leave it unchanged.
        when (event.action) {
            in arrayOf(MotionEvent.ACTION_DOWN) -> callback.getCustomBehavior()?.let { behavior -> behavior.isDraggable = false }
            in arrayOf(
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP
            ) -> callback.getCustomBehavior()?.let { behavior -> behavior.isDraggable = true }
        }
        return false
    }

}
