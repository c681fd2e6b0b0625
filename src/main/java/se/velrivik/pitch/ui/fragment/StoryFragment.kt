package se.velrivik.pitch.ui.fragment

import android.view.MotionEvent
import androidx.fragment.app.Fragment

/**
 * One story collection's pages. A finger held on the story pauses it; the stories pager listens
 * for that through [touchListener].
 */
open class StoryFragment : Fragment() {

    fun interface TouchStateListener {
        fun onTouchStateChanged(isTouching: Boolean)
    }

    var touchListener: TouchStateListener? = null
    var isTouching = false

    /** A touch down holds the story, up or cancel releases it; the listener hears each change. */
    fun handleTouchState(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> isTouching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isTouching = false
            else -> return
        }
        touchListener?.onTouchStateChanged(isTouching)
    }
}
