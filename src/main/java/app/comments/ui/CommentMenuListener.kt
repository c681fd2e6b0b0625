/*
 * Handles a choice in a comment's popup menu: report the comment, block its author or delete it.
 * Each choice is an API call whose disposable goes into the view model under a fixed key. Results
 * are observed on the main thread. Errors become completion only after their toast or callback has
 * run, so no subscription ends in an unhandled error.
 */
package app.comments.ui

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.match.ContextViewModel
import app.match.DeliverCommentDeleted
import com.ajansnaber.goztepe.R
import io.reactivex.android.schedulers.AndroidSchedulers
import se.velrivik.pitch.model.entities.response.Comment

class CommentMenuListener(
    private val comment: Comment,
    private val viewModel: ContextViewModel,
    private val onCommentDeleted: (Result<Comment>) -> Unit,
    private val view: View
) : PopupMenu.OnMenuItemClickListener {

    /**
     * Returns false and does nothing when the comment has no type. Otherwise it returns true, even
     * for an item id it does not match.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val type = comment.type
        if (type != null) {
            when (item.itemId) {
                R.id.report_a_comment -> {
                    val onSuccess = ReportSuccessToast(view)
                    val onError = ReportErrorToast(view)
                    requireNotNull(comment.type)
                    // The toast actions are created before the request and run on the main thread
                    // because of observeOn.
                    viewModel.putDisposable(
                        "report-comment",
                        viewModel.router.api.reportComment(comment.id)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete { onSuccess() }
                            .doOnError { onError() }
                            .onErrorComplete()
                            .subscribe()
                    )
                }
                R.id.block_user -> {
                    val onSuccess = BlockSuccessToast(view)
                    val onError = BlockErrorToast(view)
                    // Throws IllegalArgumentException if the author or the author's id is not
                    // loaded, before any request is made.
                    val userId = requireNotNull(comment.getUser().value?.id)
                    viewModel.putDisposable(
                        "block-user",
                        viewModel.router.api.reportUser(userId.toString())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete { onSuccess() }
                            .doOnError { onError() }
                            .onErrorComplete()
                            .subscribe()
                    )
                }
                R.id.delete_comment -> {
                    val loadingSetter = LoadingSetter(comment)
                    val commentType = requireNotNull(comment.type)
                    // Marks the comment as loading before the request starts, so the item can show
                    // progress while deletion runs.
                    loadingSetter(true)
                    // onErrorComplete turns a failure into completion, so the subscribe lambda
                    // clears loading on both paths. It does so after onCommentDeleted has been
                    // given success or failure.
                    viewModel.putDisposable(
                        "delete-comment",
                        viewModel.router.api.deleteComment(commentType, comment.ownerId, comment.id)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(DeliverCommentDeleted(onCommentDeleted, comment))
                            .doOnError { onCommentDeleted(Result.failure(it)) }
                            .onErrorComplete()
                            .subscribe { loadingSetter(false) }
                    )
                }
            }
            return true
        }

        return false
    }
}
