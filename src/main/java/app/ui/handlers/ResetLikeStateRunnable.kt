/*
 * Resets the story's liked state to false with postValue, so it may be called from any thread.
 */
package app.ui.handlers

import se.velrivik.pitch.ui.fragment.StoryFragment

class ResetLikeStateRunnable(
    val fragment: StoryFragment,
) : Runnable {
    override fun run() {
        fragment.storyViewModel.liked.postValue(false)
    }
}
