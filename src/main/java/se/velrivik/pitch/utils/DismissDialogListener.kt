/*
 * Stateless dialog click listener that dismisses the dialog whichever button was pressed.
 */
package se.velrivik.pitch.utils

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
