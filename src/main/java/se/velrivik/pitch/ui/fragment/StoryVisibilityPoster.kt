package se.velrivik.pitch.ui.fragment

import androidx.lifecycle.MediatorLiveData
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.utils.Nullable

class StoryVisibilityPoster(
        private val itemLiveData: MediatorLiveData<Nullable<StoryItem>>,
        private val storyFragment: StoryFragment) : Function1<Boolean, Unit> {
    /**
     * Posts the current item while attached and an empty Nullable otherwise. postValue permits
     * calls off the main thread.
     */
    override fun invoke(isAttached: Boolean) {
        itemLiveData.postValue(Nullable(if (isAttached) {
            storyFragment.getStoryViewModel().currentItem.value
        } else {
            null
        }))
    }
}
