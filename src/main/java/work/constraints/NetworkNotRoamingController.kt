/*
 * Matches work specs whose required network type is NOT_ROAMING, and judges each NetworkState
 * against that need.
 */
package work.constraints

import android.os.Build
import androidx.work.Logger
import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker

internal class NetworkNotRoamingController(
    tracker: ConstraintTracker<NetworkState>
) : ConstraintController<NetworkState>(tracker) {

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING
    }

    /**
     * From API 24 the work needs a connected network that is not roaming, while older versions
     * accept any connection. Example: roaming on API 29 gives !(true && false), so the work is
     * constrained.
     */
    override fun isConstrained(value: NetworkState) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        !(value.isConnected && value.isNotRoaming)
    } else {
        Logger.get()
        !value.isConnected
    }

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
