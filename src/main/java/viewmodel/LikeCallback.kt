package viewmodel

import app.match.CommentsViewModel
import io.reactivex.Completable
import io.reactivex.functions.Function
import app.feed.model.LocalLike

/** After the like request, the stored article is brought up to date with the new like state. */
class LikeCallback(private val viewModel: CommentsViewModel) : Function<LocalLike, Completable> {
    override fun apply(like: LocalLike): Completable = viewModel.router.getCachedComments(viewModel.lastLoadedId)
}
