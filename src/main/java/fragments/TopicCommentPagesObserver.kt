package fragments

import androidx.core.view.isVisible
import androidx.paging.PagedList
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment

/** The topic's empty state shows while its comments hold no page with a comment. */
class TopicCommentPagesObserver(private val fragment: TopicDetailsFragment) : (PagedList<Comment>) -> Unit {
    override fun invoke(pages: PagedList<Comment>) {
        if (fragment.hasBinding) fragment.binding.emptyContainer.isVisible = pages.isEmpty()
    }
}
