/*
 * Callback for selecting a story item; both the collection and the item may be null.
 */
package app.chat.listeners

import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem

interface StoryItemListener {
    fun onStoryItemSelected(stories: StoryCollection?, item: StoryItem?)
}
