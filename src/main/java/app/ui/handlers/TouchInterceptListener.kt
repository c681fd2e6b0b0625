package app.ui.handlers

import android.view.MotionEvent
import android.view.View
import app.databinding.SearchInputBinding2
import se.velrivik.pitch.ui.fragment.StoryFragment

class TouchInterceptListener(val interceptHost: Any?, val interceptKind: Int) : View.OnTouchListener {

    override fun onTouch(sourceView: View, motionEvent: MotionEvent): Boolean {
        // Kind 0 expects a SearchInputBinding2 host. Any other kind expects a StoryFragment.
        when (interceptKind) {
            0 -> {
                val b = interceptHost as SearchInputBinding2
                // Keeps the parent from intercepting touches on the results list until the finger lifts
                if (sourceView.id == b.resultsList.id) {
                    // Disallow is requested on every event for the results list. Only ACTION_UP and
                    // ACTION_CANCEL lift it again, so the parent gets touches back after the gesture.
                    sourceView.parent.requestDisallowInterceptTouchEvent(true)
                    when (motionEvent.actionMasked) {
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> sourceView.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            else -> {
                val fragment = interceptHost as StoryFragment
                fragment.handleTouchState(motionEvent)
            }
        }
        // Returns false so the touched view still handles the event normally.
        return false
    }
}
