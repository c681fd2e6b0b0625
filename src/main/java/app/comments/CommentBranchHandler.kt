/*
 * Shares a comment as a branch object that combines it with the current match and the fragment's
 * API variant slug; without a loaded match the call does nothing.
 */
package app.comments

import share.ShareHelper
import se.velrivik.pitch.model.entities.branch.MatchCommentBranchObject
import se.velrivik.pitch.model.entities.response.Comment

class CommentBranchHandler(
    private val fragment: ClubCommentsFragment,
) : (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        val match = fragment.viewModel.match.value ?: return
        ShareHelper.shareItem(
            fragment.requireActivity(),
            MatchCommentBranchObject(match, comment, fragment.apiVariantSlug),
        )
    }
}
