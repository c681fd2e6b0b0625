/*
 * Posts a list of comments, unchanged, into the view model's comments LiveData.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Comment

class CommentsListPublisher(private val viewModel: MatchDetailViewModel2) : Function1<List<Comment>, Unit> {
    override fun invoke(comments: List<Comment>) {
        viewModel.comments.postValue(comments)
    }
}
