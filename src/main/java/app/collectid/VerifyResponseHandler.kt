/*
 * Reacts to a verify outcome on the scan fragment. It first dismisses any dialog under the
 * fragment's dialog tag, then shows either a success dialog or an error dialog. The success dialog
 * is shown under the same tag, so the next outcome dismisses it, and cancelling it navigates up.
 */
package app.collectid

import com.ajansnaber.goztepe.R
import dialogs.CollectIdDialog
import se.velrivik.pitch.model.entities.collectid.CollectIdVerifyResponse
import se.velrivik.pitch.ui.fragment.collectid.NfcScanFragment

class VerifyResponseHandler(
        private val fragment: NfcScanFragment
) : (CollectIdVerifyResponse?) -> Unit {
    override fun invoke(item: CollectIdVerifyResponse?) {
        val tag = fragment.dialogTag
        // Dismiss the dialog still shown under this tag
        val shownDialog = fragment.parentFragmentManager.findFragmentByTag(tag)
        if (shownDialog != null) {
            (shownDialog as CollectIdDialog).dialog?.dismiss()
        }
        // A null outcome, or any other subtype, only dismisses the old dialog and shows nothing
        // new.
        if (item is CollectIdVerifyResponse.CollectIdVerified) {
            CollectIdDialog(
                    null,
                    R.drawable.ic_collect_id_tag_read,
                    fragment.context?.resources?.getString(R.string.collect_id_tag_read),
                    null,
                    DialogCancelHandler(fragment)
            ).show(fragment.parentFragmentManager, tag)
        } else if (item is CollectIdVerifyResponse.CollectIdVerificationError) {
            fragment.showErrorDialog(errorText = item.error.errors.message)
        }
    }
}
