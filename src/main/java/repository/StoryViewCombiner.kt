package repository

import app.feed2.StoryCommentRepository
import io.reactivex.functions.BiFunction
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.story.StoryItem

/** The viewed item as the server returned it, with the current user and its collection attached, as the story screens hold their items. */
class StoryViewCombiner(
    private val repository: StoryCommentRepository,
    private val collectionId: Long
) : BiFunction<User, StoryItem, StoryItem> {
    override fun apply(user: User, item: StoryItem): StoryItem =
        item.copy(mCurrentUser = user, mStoryCollection = repository.collectionsById[collectionId], storyCollectionId = collectionId)
}
