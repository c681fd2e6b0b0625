package app.collectid

import android.content.DialogInterface
import com.google.android.gms.internal.cast.d0_2
import se.velrivik.pitch.ui.fragment.collectid.NfcScanFragment

class DialogCancelHandler(
        private val fragment: NfcScanFragment
) : (DialogInterface) -> Unit {
    /**
     * Runs when the success dialog is cancelled and uses the scan fragment's navigation
     * controller.
     */
    override fun invoke(p1: DialogInterface) {
        // Navigation controller of the scan fragment
        val navController = d0_2.h(fragment)
        navController.r()
    }
}
