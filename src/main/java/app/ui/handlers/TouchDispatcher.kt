/*
 * Touch listener whose mode picks the handling: mode 0 sends each event to a StoryFragment, and
 * any other mode toggles a BottomSheetSlideBridge's sheet dragging. Returning false lets the
 * view's own touch handling run. A target of the wrong type makes the cast throw.
 */
package app.ui.handlers

import se.velrivik.pitch.ui.fragment.StoryFragment
import se.velrivik.pitch.utils.BottomSheetSlideBridge

class TouchDispatcher(
    val target: Any,
    val mode: Int,
) : android.view.View.OnTouchListener {
    override fun onTouch(view: android.view.View, event: android.view.MotionEvent): Boolean {
        when (mode) {
            0 -> {
                val storyFragment = target as StoryFragment
                storyFragment.handleTouchState(event)
                return false
            }
            else -> {
                val bridge = target as BottomSheetSlideBridge
                // Sheet dragging stays off while the view is pressed
                when (event.action) {
                    android.view.MotionEvent.ACTION_DOWN -> {
                        bridge.customBehavior?.isDraggable = false
                    }
                    // Up and cancel both re-enable dragging, so an interrupted gesture cannot
                    // leave the sheet locked; other actions change nothing.
                    android.view.MotionEvent.ACTION_CANCEL,
                    android.view.MotionEvent.ACTION_UP,
                    -> {
                        bridge.customBehavior?.isDraggable = true
                    }
                }
                return false
            }
        }
    }
}
