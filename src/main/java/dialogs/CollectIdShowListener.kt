/*
 * Calls the owner's onShow callback, if it is set, once the dialog is shown.
 */
package dialogs

import android.content.DialogInterface

class CollectIdShowListener(private val owner: CollectIdDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        owner.onShow?.invoke(dialog)
    }
}
