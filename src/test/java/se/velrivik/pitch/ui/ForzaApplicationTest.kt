/*
 * Checks what the application sets up when it starts under the content-providers runner: the
 * component's advertising entry is a PitchApi, and one work is enqueued under the unique name
 * "DbSyncWorker-Periodic".
 */
package se.velrivik.pitch.ui

import org.robolectric.RuntimeEnvironment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import se.velrivik.pitch.ContentProvidersTestRunner

@RunWith(ContentProvidersTestRunner::class)
class ForzaApplicationTest {
    @Test
    fun startBuildsTheComponentAndSchedulesTheDailySync() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        assertTrue(app.component.advertising is api.PitchApi)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DbSyncWorker-Periodic").get()
        // Exactly one entry, in state ENQUEUED: the daily sync is scheduled once and has not yet
        // run.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }
}
