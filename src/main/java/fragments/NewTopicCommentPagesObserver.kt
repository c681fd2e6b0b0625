package fragments

import androidx.paging.PagedList
import app.state.EmptyState
import app.state.NullState
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew

/** The topic shows its empty state while its comments hold no page with a comment. */
class NewTopicCommentPagesObserver(private val fragment: TopicDetailsFragmentNew) : (PagedList<Comment>) -> Unit {
    override fun invoke(pages: PagedList<Comment>) {
        val state = fragment.commentViewModel.state
        if (pages.isEmpty()) {
            state.onNext(EmptyState(R.string.no_comments_yet, R.string.be_first_to_leave_comment, true))
        } else if (state.value is EmptyState) {
            state.onNext(NullState)
        }
    }
}
