/*
 * Ties a confirm dialog's button to the details screen's view model. The view model sends the
 * delete request for the article it last loaded and reports failures to its error subject.
 */
package screens

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.ui.fragment.ArticleDetailsFragment

/** The dialog's yes deletes the article shown and leaves its screen; a failure is reported there. */
class DeleteArticleListener(private val fragment: ArticleDetailsFragment, private val which: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, button: Int) {
        val viewModel = fragment.viewModel
        // The view model holds the subscription under the "deleteArticle" key. Results are
        // observed on the main thread, because navigateUp has to run there.
        viewModel.putDisposable(
            "deleteArticle",
            viewModel.router.api.deleteArticle(viewModel.lastLoadedId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = viewModel.errorSubject::onNext, onComplete = { fragment.findNavController().navigateUp() })
        )
    }
}
