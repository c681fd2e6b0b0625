package viewmodel

import app.match.CommentsViewModel
import io.reactivex.functions.Consumer
import se.velrivik.pitch.model.entities.response.Feed

/** A failed like request puts back the like state and count the article had before it, and reports the error. */
class LikeRevertCallback(
    private val viewModel: CommentsViewModel,
    private val article: Feed,
    private val likes: Long,
    private val liked: Boolean,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        article.likes.postValue(likes)
        article.liked.postValue(liked)
        viewModel.errorSubject.onNext(error)
    }
}
