/*
 * Inserts a newly posted comment into the comments list and raises the article's comment count.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Feed

class CommentPostedHandler(private val viewModel: CommentsViewModel) : (Comment) -> Unit {


    override fun invoke(comment: Comment) {
        viewModel.commentsFactory.insertItem(1, 1, comment)
        viewModel.articleLiveData.value?.let {
            if(it.commentsCount != null)
                // The count goes up by one, so 4 becomes 5; nothing happens if the count or its
                // value is null.
                it.commentsCount?.let { count -> count.value?.let { value -> count.postValue(value + 1) } }
        }
    }
}
