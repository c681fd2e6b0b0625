/*
 * Runs DbSyncWorker and RefreshTokenWorker once each through a test WorkManager whose executor
 * runs work on the calling thread, against the backend at -Dapp.backend.url. Each test first
 * creates a user through the app's team state. It then checks that the worker succeeded and what
 * the worker stored: a feed row in the local database, or a changed stored refresh token.
 */
package se.velrivik.pitch.service

import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.di.AppComponentImpl
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at -Dapp.backend.url (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class WorkersTest {
    /**
     * This is a getter, so every use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** Runs the worker once under WorkManager (a synchronous test instance) and gives its end state. */
    private fun runUnderWorkManager(worker: Class<out ListenableWorker>): WorkInfo.State {
        // The test WorkManager is initialised on every run, because each test gets a new
        // application; SynchronousExecutor runs the enqueued work right away.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val request = OneTimeWorkRequest.Builder(worker).build()
        // result.get() waits for the enqueue; with the synchronous executor the worker has already
        // run by then, so the state read next is its end state.
        WorkManager.getInstance(app).enqueue(request).result.get()
        return WorkManager.getInstance(app).getWorkInfoById(request.id).get().state
    }

    @Test
    fun dbSyncStoresTheStandInsFeed() {
        // The user is created first, so the worker has a signed-in session to call the backend
        // with.
        app.component.teamState.createUser().blockingGet()
        assertEquals(WorkInfo.State.SUCCEEDED, runUnderWorkManager(DbSyncWorker::class.java))
        // The DAO's Single is subscribed on the I/O scheduler, since this database, unlike the
        // in-memory one in the database test, is not built to allow main-thread queries.
        assertEquals("Season opener", app.subcomponent.router.storage.feedDao.findByMatchId(1L).subscribeOn(Schedulers.io()).blockingGet().mTitle)
    }

    @Test
    fun refreshTokenWorkerStoresTheNewSession() {
        app.component.teamState.createUser().blockingGet()
        val authenticator = (app.component as AppComponentImpl).config
        // Read before the worker runs; afterwards it must differ, which shows that the worker
        // stored the new session.
        val refreshToken = authenticator.getStoredPassword()
        assertEquals(WorkInfo.State.SUCCEEDED, runUnderWorkManager(RefreshTokenWorker::class.java))
        assertNotEquals(refreshToken, authenticator.getStoredPassword())
    }
}
