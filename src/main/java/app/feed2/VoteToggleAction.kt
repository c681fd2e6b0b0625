package app.feed2

import app.feed.model.LocalFeed

/**
 * Marks calling feed as liked or disliked, decrement or increment the counter.
 */
class VoteToggleAction(private val presenter: CommentRepository) :
    Function1<LocalFeed, Unit> {

    override fun invoke(model: LocalFeed) {
        // Flips liked and moves likes one step with it: liked with 5 becomes unliked with 4.
        presenter.storage.feedDao.insert(
            model.copy(
                mLiked = !model.mLiked,
                mLikes = if (model.mLiked) model.mLikes - 1 else model.mLikes + 1
            )
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
    }
}
