/*
 * Sets up touch reporting for a story page. When the page at the selected position is a
 * StoryFragment, it gets a listener that relays touch state to the stories sheet visibility
 * handler; pages at other positions have their listener cleared.
 */
package se.velrivik.pitch.ui.fragment

import androidx.fragment.app.Fragment
import app.ui.handlers.StoriesSheetVisibilityHandler

class StoriesPageSelector(
    private val position: Int,
    private val storiesListFragment: StoriesListFragment
) : (Long, Fragment) -> Unit {
    override fun invoke(storyId: Long, fragment: Fragment) {
        if (fragment is StoryFragment) {
            // Only the page at the selected position reports touches back to the list
            val touchListener = if (storyId == position.toLong()) {
                BooleanCallbackAdapter(StoriesSheetVisibilityHandler(storiesListFragment))
            } else {
                null
            }
            fragment.touchListener = touchListener
            // The current touch state is pushed at once, so a page already being touched when
            // selected updates the sheet without waiting for a change.
            touchListener?.onTouchStateChanged(fragment.isTouching)
        }
    }
}
