/*
 * Runs as a WorkManager job that exchanges the stored token for a new auth token. It reads the
 * token once, then re-reads it while holding FileLocks.fileLock. It refreshes only if the token is
 * unchanged and JwtUtils.isTokenExpiring(0, password) is false. Success stores the new token. A
 * ForzaException with a 4xx code or a missing or blank token gives failure. Every other exception
 * gives retry.
 */
package se.velrivik.pitch.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di.AppComponentImpl
import app.crash.CrashReporter
import kotlin.concurrent.withLock
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.utils.FileLocks
import se.velrivik.pitch.utils.JwtUtils

class RefreshTokenWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        return try {
           val repository = ((applicationContext as ForzaApplication).component as AppComponentImpl).teamState
           val authenticator = ((applicationContext as ForzaApplication).component as AppComponentImpl).config

            // Without a stored token the job fails at once, without taking the lock.
            val initialToken = authenticator.getStoredPassword() ?: return Result.failure()



            FileLocks.fileLock.withLock {
                // Re-reading under the lock detects a token replaced by another holder of the lock
                // since the first read.
                val password = authenticator.getStoredPassword() ?: return Result.failure()


                // If the token changed, the worker fails instead of refreshing a second time. The
                // return inside withLock exits doWork and releases the lock.
                return if (password == initialToken && !JwtUtils.isTokenExpiring(0, password)) {
                    CrashReporter.getInstance().log("Requesting refresh token [RefreshWorker]")
                    // A failed request throws out of blockingGet and is handled by the catch
                    // below.
                    val authToken = repository.refreshToken(password).blockingGet()
                    // A blank token is not stored, so the existing token stays in place.
                    return if (authToken.authToken.isBlank()) {
                        Result.failure()
                    } else {
                        repository.storeAuthToken(authToken)
                        Result.success()
                    }
                } else {
                    Result.failure()
                }

            }
        } catch (error: Exception) {
            // The range is inclusive: code 401 gives failure, while code 500 or any other
            // exception type gives retry.
            return if (error is ForzaException && error.code in 400..499) {
                Result.failure()
            } else
                Result.retry()

        }
    }

}
