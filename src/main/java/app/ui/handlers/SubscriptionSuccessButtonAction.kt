package app.ui.handlers

import android.content.DialogInterface

/** The purchase-success dialog's button: it closes the dialog, whose dismiss action then leaves the premium screen. */
class SubscriptionSuccessButtonAction(private val fragment: BasePremiumFragment<*>) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
