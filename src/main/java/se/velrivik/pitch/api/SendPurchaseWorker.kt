package se.velrivik.pitch.api

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.reactivex.Completable
import se.velrivik.pitch.ui.ForzaApplication

/**
 * Sends the purchases still stored in the purchases table to the backend, and drops each one the
 * backend has confirmed; a purchase that fails stays stored for the next run.
 */
class SendPurchaseWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        val component = (applicationContext as ForzaApplication).component
        val api = component.pitchApiProvider.get()
        val repository = component.purchaseRepositoryProvider.get()
        val error = repository.getAll().flatMapCompletable { purchases ->
            Completable.merge(purchases.map { api.purchaseSubscription(it).andThen(repository.confirmPurchase(it)) })
        }.blockingGet()
        return if (error == null) Result.success() else Result.retry()
    }
}
