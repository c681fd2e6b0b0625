/*
 * Drives NetworkConnectedController with a ConstraintTracker fed by hand, to check that work
 * needing a connected network counts as met only once the network is connected and validated.
 * readSystemState gives the starting offline state and tracking does nothing, so every later
 * change comes from assigning tracker.state. The listener logs each report in order.
 */
package work.constraints

import android.app.Application
import android.os.Looper
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkConnectedControllerTest {

    @Test
    fun workThatNeedsANetworkWaitsForAValidatedConnection() {
        // Runnable::run as the executor runs each task on the calling thread.
        val tracker = object : ConstraintTracker<NetworkState>(
            RuntimeEnvironment.getApplication(), WorkManagerTaskExecutor(Runnable::run)
        ) {
            override fun readSystemState() = NetworkState(false, false, false, false)
            override fun startTracking() {}
            override fun stopTracking() {}
        }
        val reports = mutableListOf<Boolean>()
        val controller = NetworkConnectedController(tracker)
        controller.listener = object : ConstraintController.ConstraintListener {
            override fun onConstraintMet(workSpecs: ArrayList<WorkSpec>) { reports += true }
            override fun onConstraintNotMet(workSpecs: ArrayList<WorkSpec>) { reports += false }
        }
        val spec = WorkSpec("sync", "SyncWorker")
        spec.constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // Registering reads the offline state; a connection that is up but not validated still holds the work back.
        controller.replace(listOf(spec))
        // Connected but not validated; the flags are connected, validated, metered and not
        // roaming, in that order.
        tracker.state = NetworkState(true, false, false, true)
        shadowOf(Looper.getMainLooper()).idle()
        // Connected and validated, the only state here that meets the constraint.
        tracker.state = NetworkState(true, true, false, true)
        shadowOf(Looper.getMainLooper()).idle()

        // Each report adds one entry; the last and only true entry follows the validated state.
        assertEquals(listOf(false, false, false, true), reports)
    }
}
