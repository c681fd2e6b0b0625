/*
 * Observes a feed's like state and, on the main thread, passes it to FeedSourceSelector, which
 * yields the Completable to run. Errors go to ToggleLikeErrorHandler.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.response.Feed
import app.match.FeedSourceSelector
import app.match.ToggleLikeErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class FeedLikeAction(
    private val feedFragment: FeedFragment,
    private val feed: Feed
) : () -> Unit {
    override fun invoke() {
        feedFragment.viewModel.apply {
            // The disposable key joins "like", the feed id and the type's strId, giving each feed
            // and type pair its own entry.
            putDisposable(
                "like" + feed.id + feed.type.strId,
                likeRepository().observeLikeState(
                            feed.id,
                            feed.type.strId
                        )
                            .observeOn(AndroidSchedulers.mainThread()).flatMapCompletable(FeedSourceSelector(feed, this)).subscribeBy(onError = ToggleLikeErrorHandler(feed, this))
            )
        }
    }
}
