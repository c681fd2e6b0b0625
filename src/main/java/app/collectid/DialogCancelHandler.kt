/*
 * Runs when a dialog is cancelled: finds the scan fragment's navigation controller and navigates
 * up, leaving the scan screen.
 */
package app.collectid

import android.content.DialogInterface
import se.velrivik.pitch.ui.fragment.collectid.NfcScanFragment

class DialogCancelHandler(
        private val fragment: NfcScanFragment
) : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
        // Navigation controller of the scan fragment
        val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
        navController.navigateUp()
    }
}
