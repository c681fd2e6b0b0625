/*
 * Matches work specs whose required network type is METERED, and judges each NetworkState against
 * that need.
 */
package work.constraints

import android.os.Build
import androidx.work.Logger
import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker

internal class NetworkMeteredController(
    tracker: ConstraintTracker<NetworkState>
) : ConstraintController<NetworkState>(tracker) {

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED
    }

    /**
     * From API 26 the work is unconstrained only on a connected metered network, while older
     * versions accept any connection. Example: API 28 on connected unmetered Wi-Fi gives !(true &&
     * false), so the work stays constrained.
     */
    override fun isConstrained(value: NetworkState) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        !(value.isConnected && value.isMetered)
    } else {
        Logger.get()
        !value.isConnected
    }

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
