/*
 * Pages story collections from StoryCommentRepository, returning the repository's calls unchanged
 * with no state reporting; the list's items come from the storage's pagedSource.
 */
package app.tortavo

import app.feed2.StoryCommentRepository
import app.paging.PagedDataSource
import androidx.paging.DataSource
import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.story.StoryCollection

class StoryPagingSource(val repository: StoryCommentRepository) : PagedDataSource<StoryCollection>(repository.storage){

    val initialPage = 1

    val pagingSourceFactory = repository.storage.pagedSource

    /**
     * Ignores i: the first load always asks for page 1 with 10 items.
     */
    override fun createInitialCall(i: Int): Single<DataResponse<StoryCollection>> =
            repository.loadStories(initialPage, 10)

    override fun createAfterCall(i: Int, i1: Int): Single<DataResponse<StoryCollection>> =
            repository.loadStories(page = i, perPage = i1)

    override fun createDataSourceFactory(): DataSource.Factory<Int, StoryCollection> = pagingSourceFactory
    /**
     * Reports initialPage, 1, as the page size hint.
     */
    override val pageSizeHint get() = initialPage

}
