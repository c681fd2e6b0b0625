package app.onboarding5

import android.content.DialogInterface

/** The OK button of the e-mail-sent dialog: closes the dialog. */
class OkClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
