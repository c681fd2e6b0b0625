/*
 * Matches work specs that need an unmetered network, and frees them only on a connected, unmetered
 * network.
 */
package work.constraints

import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker

internal class NetworkUnmeteredController(
    tracker: ConstraintTracker<NetworkState>
) : ConstraintController<NetworkState>(tracker) {

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val requiredNetworkType = workSpec.constraints.requiredNetworkType

        // TEMPORARILY_UNMETERED counts as a match only on API 30 and up; on older versions only
        // UNMETERED matches.
        return requiredNetworkType == NetworkType.UNMETERED ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED)
    }

    /**
     * The same test applies on every API level. Example: connected and metered gives !(true &&
     * false), so the work is constrained.
     */
    override fun isConstrained(value: NetworkState) = !(value.isConnected && !value.isMetered)
}
