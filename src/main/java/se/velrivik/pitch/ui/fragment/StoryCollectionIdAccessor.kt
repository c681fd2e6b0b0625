package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.story.StoryCollection

/**
 * Returns a collection's id as a standalone function.
 */
object StoryCollectionIdAccessor {
    fun get(storyCollection: StoryCollection) = storyCollection.id
}
