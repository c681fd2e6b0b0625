package work.constraints

import android.os.Build
import workcore.Logger
import workcore.NetworkType
import workmodel.WorkSpec
import workstate.NetworkState
import worktrackers.ConstraintTracker

internal class NetworkMeteredController(
    tracker: ConstraintTracker<NetworkState>
) : ConstraintController<NetworkState>(tracker) {

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED
    }

    /**
     * From O on, this needs a connected metered network. Earlier, the metered state is not checked
     * and any connection meets it.
     */
    override fun isConstrained(value: NetworkState) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        !(value.connected && value.isMetered)
    } else {
        Logger.get()
        !value.connected
    }

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
