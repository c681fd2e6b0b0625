/*
 * Posts the view model's current story item when the fragment reports it is attached, and an empty
 * Nullable2 when it is detached, so a detached fragment exposes no item; the current item may
 * itself be null.
 */
package se.velrivik.pitch.ui.fragment

import androidx.lifecycle.MediatorLiveData
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.utils.Nullable2

class StoryVisibilityPoster(
        private val itemLiveData: MediatorLiveData<Nullable2<StoryItem>>,
        private val storyFragment: StoryFragment) : Function1<Boolean, Unit> {
    override fun invoke(isAttached: Boolean) {
        itemLiveData.postValue(Nullable2(if (isAttached) {
            storyFragment.storyViewModel.currentItem.value
        } else {
            null
        }))
    }
}
