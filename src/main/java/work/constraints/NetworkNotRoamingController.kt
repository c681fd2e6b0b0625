package work.constraints

import android.os.Build
import workcore.Logger
import workcore.NetworkType
import workmodel.WorkSpec
import workstate.NetworkState
import worktrackers.ConstraintTracker

internal class NetworkNotRoamingController(
    tracker: ConstraintTracker<NetworkState>
) : ConstraintController<NetworkState>(tracker) {

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING
    }

    /**
     * From N on, this needs a connection that is not roaming. Before N, roaming is not checked and
     * any connection meets it.
     */
    override fun isConstrained(value: NetworkState) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        !(value.connected && value.isNotRoaming)
    } else {
        Logger.get()
        !value.connected
    }

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
