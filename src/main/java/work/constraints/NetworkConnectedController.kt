package work.constraints

import android.os.Build
import workcore.NetworkType
import workmodel.WorkSpec
import workstate.NetworkState
import worktrackers.ConstraintTracker

internal class NetworkConnectedController(
    tracker: ConstraintTracker<NetworkState>
) : ConstraintController<NetworkState>(tracker) {

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
    }

    /**
     * From O on, the connection must also be validated; earlier versions accept any connected
     * network.
     */
    override fun isConstrained(value: NetworkState) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        !(value.connected && value.validated)
    } else {
        !value.connected
    }
}
