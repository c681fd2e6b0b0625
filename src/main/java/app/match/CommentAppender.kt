/*
 * Appends a comment to a copy of the view model's comment list, stores the copy, then posts a null
 * signalEvent.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Comment

class CommentAppender(private val viewModel: MatchDetailViewModel2) : (Comment) -> Unit {

    override fun invoke(comment: Comment) {
        val comments = viewModel.comments.value?.toMutableList()
        comments?.add(comment)
        // When comments holds no list yet, nothing is stored but the signal still posts.
        comments?.let {
            viewModel.comments.value = it
        }
        viewModel.signalEvent.postValue(null)
    }
}
