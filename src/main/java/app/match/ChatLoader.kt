package app.match

import app.feed.model.LocalLike

class ChatLoader(private val viewModel: FeedViewModel3
) : (LocalLike) -> Any?
{
    override fun invoke(likes: LocalLike): Any? {
        // The feed item is loaded again for the view model's feedId, whatever likes are passed in.
        return viewModel.loadFeed()
    }
}
