/*
 * Passes a dismissal of the CollectIdDialog's dialog to its onDismiss callback, when present.
 */
package dialogs

import android.content.DialogInterface

class CollectIdDismissListener(private val owner: CollectIdDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        owner.onDismiss?.invoke(dialog)
    }
}
