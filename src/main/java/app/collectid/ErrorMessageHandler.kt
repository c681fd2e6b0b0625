/*
 * Shows an error string on the scan fragment, first dismissing any dialog found under the
 * fragment's dialog tag, then passing the text to showErrorDialog.
 */
package app.collectid

import dialogs.CollectIdDialog
import se.velrivik.pitch.ui.fragment.collectid.NfcScanFragment

class ErrorMessageHandler(
        private val fragment: NfcScanFragment
) : (String) -> Unit {
    override fun invoke(p1: String) {
        val tag = fragment.dialogTag
        // Dismiss the dialog still shown under this tag
        val shownDialog = fragment.parentFragmentManager.findFragmentByTag(tag)
        // The cast assumes whatever sits under this tag is a CollectIdDialog.
        if (shownDialog != null) {
            (shownDialog as CollectIdDialog).dialog?.dismiss()
        }
        fragment.showErrorDialog(errorText = p1)
    }
}
