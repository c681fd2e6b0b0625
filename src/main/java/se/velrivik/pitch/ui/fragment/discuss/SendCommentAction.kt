/*
 * Passes a comment typed for a feed to the view model, converting the CharSequence to a String
 * first.
 */
package se.velrivik.pitch.ui.fragment.discuss

class SendCommentAction(val fragment: DiscussFragment) : Function2<Long, CharSequence, Unit> {
    override fun invoke(feedId: Long, comment: CharSequence) {
        fragment.viewModel.sendComment(feedId, comment.toString())
    }
}
