/*
 * Pages the comments of one story item, keyed by storyItemId. The id is a delegated property, so
 * assigning a different value triggers clearPages. fetchFrom returns an empty response while the
 * id is negative. fetchRange always calls the repository.
 */
package app.feed.paging

import app.feed2.StoryCommentRepository
import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class StoryItemCommentPager(private val repository: StoryCommentRepository): PagedDataSourceFactory<Comment>() {

    /**
     * It starts at -1, so loads from the first page return nothing until an id is assigned.
     */
    var storyItemId: Long by StoryItemIdObserver(-1L)

    override val firstPage = 1

    override fun createSource(): PagedDataSource<Comment> = object :
        PagedDataSource<Comment>(this) {
        override fun fetchRange(from: Int, to: Int): Single<DataResponse<Comment>> {
            return repository.loadComments(from, storyItemId, to)
        }

        override fun fetchFrom(position: Int): Single<DataResponse<Comment>> {
            if(storyItemId < 0){
                return Single.just(DataResponse(
                    emptyList(), firstPage, position, 0, 0,null))
            }

            return  repository.loadComments(firstPage, storyItemId, position)
        }

    }

    // Switching to another story item invalidates the loaded pages
    inner class StoryItemIdObserver(initialValue: Long) : ObservableProperty<Long>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Long, newValue: Long) {
            // Because old and new values are compared, assigning 42 twice in a row leaves the
            // pages intact.
            if(oldValue != newValue){
                clearPages()
            }
        }
    }
}
