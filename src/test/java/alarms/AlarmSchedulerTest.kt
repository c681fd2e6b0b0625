/*
 * Checks AlarmScheduler.scheduleWithDatabase against a real WorkManager database under
 * Robolectric. Scheduling the same work twice must leave one alarm. That alarm must carry the
 * later trigger time. Its PendingIntent request code must equal the system id the database stored
 * for that work.
 */
package alarms

import android.app.AlarmManager
import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmSchedulerTest {
    @Test
    fun schedulesAnAlarmAndReusesItsIdForTheSameWork() {
        val context = RuntimeEnvironment.getApplication()
        // An earlier test's application (ForzaApplication starts WorkManager) may have left its
        // instance in WorkManagerImpl's statics; this test needs one on its own application.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // Initializing after the statics are cleared makes getInstance below return this test's
        // instance.
        WorkManager.initialize(context, Configuration.Builder().build())
        val database = WorkManagerImpl.getInstance(context).workDatabase
        // This is generation 0 of the id "sync", the same id the WorkSpec inserted below carries.
        val id = WorkGenerationalId("sync", 0)

        // The value is written inside the thread and read after join, and join makes the write
        // visible here.
        var systemId = -1
        // WorkManager runs this on its task executor, never on the main thread.
        thread {
            // The spec row is inserted first so that the system id stored for "sync" has a spec to
            // belong to.
            database.workSpecDao().insertWorkSpec(WorkSpec("sync", "DbSyncWorker"))
            AlarmScheduler.scheduleWithDatabase(context, database, id, 1_000L)
            // The second call uses a later time for the same id; the assertions expect it to
            // replace the first alarm, not add another.
            AlarmScheduler.scheduleWithDatabase(context, database, id, 2_000L)
            systemId = database.systemIdInfoDao().getSystemIdInfo(id)!!.systemId
        }.join()

        // Robolectric's shadow AlarmManager lists the alarms that have been set and not cancelled.
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(1, alarms.size)
        assertEquals(2_000L, alarms[0].triggerAtTime)
        // The matching request code shows that both calls reused one stored system id for the
        // PendingIntent.
        assertEquals(systemId, shadowOf(alarms[0].operation).requestCode)
    }
}
