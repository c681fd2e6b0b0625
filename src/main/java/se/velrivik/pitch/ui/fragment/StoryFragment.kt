package se.velrivik.pitch.ui.fragment

import android.view.MotionEvent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import java.io.Serializable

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

    /** Whether the story's player gave the normal system UI back (the stories list then leaves immersive mode). */
    var wasRestored = false

    /** A touch down holds the story, up or cancel releases it; the listener hears each change. */
    fun handleTouchState(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> isTouching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isTouching = false
            else -> return
        }
        touchListener?.onTouchStateChanged(isTouching)
    }

    companion object {
        /** A story page for the collection (a StoryCollection), opening at the item with the given id, at its position in a pager. */
        fun newInstance(collection: Serializable, startItemId: Long, position: Int): StoryFragment =
            StoryFragment().apply {
                arguments = bundleOf("storyCollection" to collection, "startItemId" to startItemId, "position" to position)
            }
    }
}
