package app.match

import se.velrivik.pitch.model.entities.response.Feed

// Reports the failure and restores the previous like state of the feed.
internal class FeedLikeErrorHandler(
    private val viewModel: CommentsViewModel,
    private val feed: Feed,
    private val likes: Long,
    private val liked: Boolean,
) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        viewModel.errorSubject.onNext(it)
        feed.likes.postValue(likes)
        // Puts back the liked value captured at construction, so a failed request leaves the prior
        // state.
        feed.liked.postValue(liked)
    }
}
