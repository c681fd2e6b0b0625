/*
 * Ignores the passed value and posts false to the story view model's timerEnabled.
 */
package app.ui.handlers

import se.velrivik.pitch.ui.fragment.StoryFragment

class ProgressHideHandler(private val fragment: StoryFragment): (Int) -> Unit {

    override fun invoke(value: Int) {
        fragment.storyViewModel.timerEnabled.postValue(false)
    }
}
