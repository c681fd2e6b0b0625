package app.chat.listeners

import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.ui.fragment.StoryClickHandler

class StoryCollectionAdapter(callback: StoryClickHandler) : StoryItemListener {

    /**
     * The handler is stored as a function value of StoryClickHandler's type, which takes a
     * non-null collection: a null collection throws before the handler runs.
     */
    val callback: (StoryCollection, StoryItem?) -> Unit = callback

    override fun onStoryItemSelected(stories: StoryCollection?, item: StoryItem?) {
        callback.invoke(stories!!, item)
    }
}
