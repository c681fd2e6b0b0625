/*
 * Links a BaseBindingFragment to NavController destination changes by keeping the current
 * destination id in the host's pendingFlags.
 */
package se.velrivik.pitch.utils

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class DestinationChangedListener(val host: BaseBindingFragment<*>) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        navController: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Only a new id acts, so repeat callbacks for the same destination do nothing. The bar
        // update and screen tracking run only when that id is the host's destinationId.
        if (host.pendingFlags != destination.id) {
            host.pendingFlags = destination.id
            if (host.pendingFlags == host.destinationId) {
                host.updateSystemBars()
                host.trackScreenView()
            }
        }
    }
}
