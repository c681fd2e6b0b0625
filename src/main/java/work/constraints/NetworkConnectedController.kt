/*
 * Matches work specs whose required network type is CONNECTED.
 */
package work.constraints

import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker

internal class NetworkConnectedController(
    tracker: ConstraintTracker<NetworkState>
) : ConstraintController<NetworkState>(tracker) {

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
    }

    /**
     * From API 26 the network must be both connected and validated, while below that a connection
     * alone is enough. Example: connected but unvalidated on API 30 gives !(true && false), so the
     * work is constrained.
     */
    override fun isConstrained(value: NetworkState) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        !(value.isConnected && value.isValidated)
    } else {
        !value.isConnected
    }
}
