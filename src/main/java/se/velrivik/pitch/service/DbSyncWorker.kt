/*
 * Runs as a WorkManager job that refreshes two local caches in order. It first requests page 1
 * with 10 items of the feed, then page 1 with 10 stories. Each emitted page's number, size and
 * data are handed to that repository's storage. Both calls block the worker thread. The job
 * reports success only when both complete. Any failure, including a thrown exception, gives
 * Result.failure(), so this worker never asks WorkManager to retry.
 */
package se.velrivik.pitch.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.ui.ForzaApplication

class DbSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        return try {
            val commentRepository =
                (applicationContext as ForzaApplication).subcomponent.router
            val storyCommentRepository =
                (applicationContext as ForzaApplication).subcomponent.toolbarBinder

            // An error here is returned rather than thrown, so the stories sync still runs even
            // when the feed sync fails.
            val commentsError = commentRepository.getFeed(
                Order.INSERTED,
                1,
                10,
                null,
                Type.ALL
            ).flatMapCompletable {
                commentRepository.storage.loadPrevPage(it.pageNumber, it.pageSize, it.data)
            }.blockingGet()

            val storiesError =
                storyCommentRepository.loadStories(1, 10).flatMapCompletable {
                    storyCommentRepository.storage.loadPrevPage(it.pageNumber, it.pageSize, it.data)
                }.blockingGet()

            // blockingGet() gives the error of a failed Completable and null when it completed.
            if (commentsError == null && storiesError == null) Result.success() else Result.failure()
        } catch (_: Exception) {
            // Exceptions end the job as failure, not retry.
            Result.failure()
        }
    }
}
