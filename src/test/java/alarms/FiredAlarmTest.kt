/*
 * Runs an alarm set by AlarmScheduler end to end. It creates a user and enqueues a DbSyncWorker
 * delayed by a day in a test WorkManager. It then schedules an alarm for that work, delivers the
 * alarm's saved intent to WorkManager's SystemAlarmService, and waits for the work to finish. The
 * test passes only if the work ends as SUCCEEDED.
 */
package alarms

import android.app.AlarmManager
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemalarm.SystemAlarmService
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.service.DbSyncWorker
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at -Dapp.backend.url (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class FiredAlarmTest {
    // The alarm AlarmScheduler sets, once it goes off, has WorkManager's alarm service run the work it names:
    // the sync, delayed by a day, so that WorkManager's own (test) scheduler leaves it waiting.
    @Test
    fun aFiredAlarmRunsItsWork() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // blockingGet makes the user creation finish before any work is set up.
        app.component.teamState.createUser().blockingGet()
        // A SynchronousExecutor runs WorkManager's tasks on the calling thread, so enqueueing and
        // the service's work happen in a fixed order.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val workManager = WorkManagerImpl.getInstance(app)
        val sync = OneTimeWorkRequestBuilder<DbSyncWorker>().setInitialDelay(1, TimeUnit.DAYS).build()
        // result.get() blocks until the enqueue is stored, so the work spec exists when the alarm
        // is scheduled.
        workManager.enqueue(sync).result.get()
        // Scheduling runs on its own thread, as WorkManager's scheduling does, and join waits for
        // it before the test goes on.
        thread { AlarmScheduler.scheduleWithDatabase(app, workManager.workDatabase, WorkGenerationalId(sync.stringId, 0), 1_000L) }.join()
        // Confirms that the work has not run yet, so a later SUCCEEDED can only come from the
        // alarm.
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfoById(sync.id).get().state)

        // Picks the one alarm whose PendingIntent carries this work's id under KEY_WORKSPEC_ID;
        // single throws if there is none or more than one.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { it.operation?.let { shadowOf(it).savedIntent.getStringExtra("KEY_WORKSPEC_ID") } == sync.stringId }
        // Starts the alarm service with the alarm's own intent, as happens when the alarm goes
        // off; startCommand gets no flags and start id 1.
        Robolectric.buildService(SystemAlarmService::class.java, shadowOf(alarm.operation).savedIntent).create().startCommand(0, 1)
        // The worker may end asynchronously, so the test waits for any finished state: succeeded,
        // failed or cancelled.
        idleUntil { workManager.getWorkInfoById(sync.id).get().state.isFinished }

        // A FAILED or CANCELLED state here means the work ran but did not succeed.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(sync.id).get().state)
    }
}
