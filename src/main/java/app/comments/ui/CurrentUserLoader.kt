/*
 * Click handler for a comment item. It marks the comment as loading and waits for the first value
 * of the current-user stream. It clears loading whether that succeeds or fails, then opens the
 * comment menu on success or shows an error toast on failure.
 */
package app.comments.ui

import android.view.View
import app.match.ContextViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Comment

class CurrentUserLoader(
    private val viewModel: ContextViewModel,
    private val onCommentDeleted: (Result<Comment>) -> Unit,
    private val onDismiss: () -> Unit
) : (View, Comment) -> Unit {

    override fun invoke(view: View, comment: Comment) {
        comment.isLoading().postValue(true)
        viewModel.putDisposable(
            "current-user",
            CurrentUser.userObservable
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent(LoadingResetCallback(comment))
                .subscribeBy(
                    onError = ErrorToastAction(view),
                    onSuccess = CommentMenuPresenter(view, comment, viewModel, onCommentDeleted, onDismiss)
                )
        )
    }
}
