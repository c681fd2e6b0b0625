/*
 * Caches each received story collection in the repository's map under its id, replacing any
 * earlier entry with that id.
 */
package app.feed2

import se.velrivik.pitch.model.entities.story.StoryCollection

class StoryCollectionCacheConsumer(private val storyCommentRepository: StoryCommentRepository) : (StoryCollection) -> Unit {
    override fun invoke(collection: StoryCollection) {
        storyCommentRepository.collectionsById[collection.id] = collection
    }
}
