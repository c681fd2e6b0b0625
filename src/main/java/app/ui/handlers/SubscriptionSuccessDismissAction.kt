package app.ui.handlers

import android.content.DialogInterface

/**
 * The purchase-success dialog closed: the screen's purchase hook runs and the premium screen is
 * left, as on the path without the dialog.
 */
class SubscriptionSuccessDismissAction(private val fragment: BasePremiumFragment<*>) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.onPurchaseCompleted()
        fragment.navigateBack()
    }
}
