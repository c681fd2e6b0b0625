/*
 * Forwards a dialog dismissal to the owning AlertDialogFragment's onDismiss callback, if one was
 * given.
 */
package dialogs

import android.content.DialogInterface

class AlertDismissListener(private val owner: AlertDialogFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        owner.onDismiss?.invoke(dialog)
    }
}
