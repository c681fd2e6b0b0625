package viewmodel

import app.match.CommentsViewModel
import se.velrivik.pitch.model.entities.response.Comment

/** A sent comment goes to the top of the first page, and the article counts one comment more. */
class CommentSentCallback(private val viewModel: CommentsViewModel) : (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        viewModel.commentsFactory.insertItem(1, 0, comment)
        val count = viewModel.articleLiveData.value?.commentsCount
        count?.value?.let { count.postValue(it + 1) }
    }
}
