package app.match

import app.feed.model.LocalLike

class FeedFetchMapper(private val viewModel: CommentsViewModel) : (LocalLike) -> Any {
    override fun invoke(it: LocalLike): Any {
        // The emitted like is ignored. The reload is of the article the comments factory holds.
        return viewModel.commentsFactory.invalidate()
    }
}
