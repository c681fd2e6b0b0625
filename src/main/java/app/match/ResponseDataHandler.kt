/*
 * On a comment response, this posts the response data as the comment list. It then stores the two
 * ids captured at construction: beforeId becomes selectedCommentId, and afterId becomes
 * selectedManOfTheMatchId.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse

class ResponseDataHandler(
    private val viewModel: MatchDetailViewModel2,
    private val beforeId: Long?,
    private val afterId: Long?
) : Function1<DataResponse<Comment>, Unit> {
    override fun invoke(response: DataResponse<Comment>) {
        viewModel.comments.postValue(response.data)
        viewModel.selectedCommentId = beforeId
        viewModel.selectedManOfTheMatchId = afterId
    }
}
