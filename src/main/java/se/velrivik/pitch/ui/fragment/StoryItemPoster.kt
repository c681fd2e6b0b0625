package se.velrivik.pitch.ui.fragment

import androidx.lifecycle.MediatorLiveData
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.utils.Nullable

class StoryItemPoster(
        private val itemLiveData: MediatorLiveData<Nullable<StoryItem>>,
        private val storyFragment: StoryFragment) : Function1<StoryItem?, Unit> {
    override fun invoke(storyItem: StoryItem?) {
        // A null parent value counts as false. The item is posted only while it is true; otherwise
        // an empty Nullable is posted.
        if (storyFragment.parentLiveData.value ?: false) {
            itemLiveData.postValue(Nullable(storyItem))
        } else {
            itemLiveData.postValue(Nullable(null))
        }
    }
}
