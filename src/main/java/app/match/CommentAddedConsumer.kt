/*
 * Inserts a newly added comment through the comments paging factory and raises the feed's comment
 * count by one.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Comment

class CommentAddedConsumer(private val viewModel: FeedViewModel3) : (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        viewModel.commentsFactory.insertItem(1, 0, comment)
        // The count changes only when the feed, its count LiveData and that LiveData's current
        // value are all non-null; otherwise nothing is posted.
        viewModel.feedLive.value?.let {
            it.commentsCount?.let { countLiveData ->
                countLiveData.value?.let { commentsCount ->
                    countLiveData.postValue(commentsCount + 1)
                }
            }
        }
    }
}
