/*
 * Adapts the touch-state listener by passing each isTouching flag, unchanged, to the wrapped
 * visibility handler.
 */
package se.velrivik.pitch.ui.fragment

import app.ui.handlers.StoriesSheetVisibilityHandler

class BooleanCallbackAdapter(private val callback: StoriesSheetVisibilityHandler) : StoryFragment.TouchStateListener {
    override fun onTouchStateChanged(isTouching: Boolean) {
        callback(isTouching)
    }
}
