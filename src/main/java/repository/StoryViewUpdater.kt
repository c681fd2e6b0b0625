package repository

import app.feed2.StoryCommentRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.story.StoryItem

/**
 * Marks every copy of the viewed item that the story screens hold (the cached collections and the paged ones)
 * as viewed, with the view count the server gave back.
 */
class StoryViewUpdater(
    private val repository: StoryCommentRepository,
    private val itemId: Long
) : Function<StoryItem, Single<StoryItem>> {
    override fun apply(viewed: StoryItem): Single<StoryItem> {
        val cached = repository.collectionsById.values.flatMap { it.items }
        val paged = repository.lifecycleObserver.value.orEmpty().filterNotNull().flatMap { it.items }
        (cached + paged).filter { it.id == itemId }.forEach {
            it.viewed.postValue(true)
            it.views.postValue(viewed.views.value)
        }
        return Single.just(viewed)
    }
}
