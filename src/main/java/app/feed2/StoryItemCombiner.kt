/*
 * Combines a user and a story item into a copy of the item carrying that user, the collection id,
 * and the cached collection copied with the user.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.story.StoryItem

class StoryItemCombiner(private val storyCommentRepository: StoryCommentRepository, private val collectionId: Long) : io.reactivex.functions.BiFunction<Any, Any, Any> {
    /**
     * If no collection is cached for collectionId, mStoryCollection becomes null.
     */
    override fun apply(user: Any, item: Any): Any = (item as StoryItem).copy(
            mCurrentUser = (user as User),
            mStoryCollection = storyCommentRepository.collectionsById[collectionId]?.copy(
                    user = (user as User)
            ),
            storyCollectionId = collectionId)
}
