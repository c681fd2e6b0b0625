/*
 * Deletes a feed's topic when a dialog button is clicked: it shows loading, calls the remote
 * delete, then removes the local row, and hands the result to handlers on the main thread.
 */
package app.discuss

import android.content.DialogInterface
import app.match.ErrorHandler2
import app.match.RefreshAndHideLoadingAction
import app.rx.subscribe.subscribeBy
import se.velrivik.pitch.model.entities.response.Feed

class DeleteTopicDialogListener(
    private val feed: Feed?,
    private val fragment: DiscussPageFragment
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        if (feed != null) {
            val viewModel = fragment.model
            val id = feed.id
            // Topics without a valid id are not deleted
            if (id >= 0L) {
                viewModel.loadingSource.postValue(true)
                val repository = viewModel.feedRepository()
                // andThen subscribes to the local delete only after the remote delete completes,
                // so a failed request leaves the local row in place.
                val completable = repository.api.deleteTopic(id)
                    .andThen(repository.localSource.topicDao.deleteById(id))
                // The subscription is kept in the view model under the key deleteTopic.
                viewModel.putDisposable(
                    "deleteTopic",
                    completable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeBy(
                        ErrorHandler2(viewModel),
                        RefreshAndHideLoadingAction(viewModel)
                    )
                )
            }
        }
    }
}
