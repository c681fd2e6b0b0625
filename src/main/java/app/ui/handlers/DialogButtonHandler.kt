/*
 * Dialog callback that ignores the dialog, reports the purchase as completed to the fragment, then
 * navigates back.
 */
package app.ui.handlers

import android.content.DialogInterface
import app.login2.OnboardingViewModel2

class DialogButtonHandler(private val fragment: BasePremiumFragment<*>) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        fragment.onPurchaseCompleted()
        fragment.navigateBack()
    }

}
