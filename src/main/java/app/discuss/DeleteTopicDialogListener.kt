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
        // Does nothing when the dialog was built without a feed.
        if (feed != null) {
            val viewModel = fragment.discussViewModel
            val id = feed.id
            // Topics without a valid id are not deleted
            if (id >= 0L) {
                // Loading is turned on before the remote and local delete calls are built and
                // subscribed.
                viewModel.loading.postValue(true)
                val repository = viewModel.repository
                val completable = repository.api.deleteTopic(id)
                    .f(repository.localSource.topicDao.deleteTopic(id))
                // The view model keeps the subscription under the key deleteTopic, and
                // ErrorHandler2 receives failures.
                viewModel.addDisposable(
                    "deleteTopic",
                    io.reactivex.internal.operators.completable.CompletableObserveOn(completable, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeBy(
                        ErrorHandler2(viewModel),
                        RefreshAndHideLoadingAction(viewModel)
                    )
                )
            }
        }
    }
}
