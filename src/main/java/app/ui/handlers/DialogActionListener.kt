/*
 * Routes a dialog button press to one of several actions chosen by actionType, casting target to
 * whatever that action needs. Type 0 opens the system app-details settings screen for the
 * fragment's package. Type 1 deletes the current article of the fragment's view model, and type 2
 * sets the profile mute state to false. Any other type runs target as an optional callback and
 * then dismisses the dialog.
 */
package app.ui.handlers

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import repository.ArticleDeletedAction
import app.state.LoadingState
import se.velrivik.pitch.ui.fragment.ManageArticleFragment
import se.velrivik.pitch.ui.fragment.RemoteResourceFragment
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import app.match.ResetStateLambda as DeleteArticleCompleteHandler
import app.match.FeedErrorHandler2 as DeleteArticleErrorHandler
import io.reactivex.rxkotlin.subscribeBy

class DialogActionListener(val target: Any?, val actionType: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (actionType) {
            0 -> with(target as ManageArticleFragment) {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // With no context the return exits onClick, so no settings screen is opened.
                    data = Uri.fromParts("package", context?.packageName ?: return, null)
                }
                startActivity(intent)
            }

            1 -> {
                val viewModel = (target as RemoteResourceFragment).viewModel
                // A negative feedId means there is no article to delete; the loading state is
                // emitted only when deletion actually starts.
                if (viewModel.feedId >= 0L) {
                    viewModel.stateRelay.onNext(LoadingState())
                    val repository = viewModel.router
                    val articleId = viewModel.feedId
                    val deletion = repository.api.deleteArticle(articleId)
                    val onDeleted = ArticleDeletedAction(repository, articleId)
                    viewModel.putDisposable(
                        "deleteArticle",
                        deletion.doOnComplete(onDeleted).subscribeBy(
                            DeleteArticleErrorHandler(viewModel),
                            DeleteArticleCompleteHandler(viewModel)
                        )
                    )
                }
            }

            2 -> (target as ProfileFragment).profileViewModel.setMuteState(false)
            else -> {
                (target as (() -> Unit)?)?.invoke()
                // This branch is the only one that dismisses the dialog itself.
                dialog.dismiss()
            }
        }
    }
}
