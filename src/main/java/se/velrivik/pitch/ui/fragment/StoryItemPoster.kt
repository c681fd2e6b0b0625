/*
 * Posts the given story item into the shared item LiveData only while the fragment's
 * parentLiveData is true; when it is false or unset, an empty Nullable2 is posted instead,
 * whatever item was passed.
 */
package se.velrivik.pitch.ui.fragment

import androidx.lifecycle.MediatorLiveData
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.utils.Nullable2

class StoryItemPoster(
        private val itemLiveData: MediatorLiveData<Nullable2<StoryItem>>,
        private val storyFragment: StoryFragment) : Function1<StoryItem?, Unit> {
    override fun invoke(storyItem: StoryItem?) {
        if (storyFragment.parentLiveData.value ?: false) {
            itemLiveData.postValue(Nullable2(storyItem))
        } else {
            itemLiveData.postValue(Nullable2(null))
        }
    }
}
