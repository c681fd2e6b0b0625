/*
 * Turns the result of a card submission into an info dialog shown over the editor sheet. A success
 * shows the step's own message and a failure shows a generic error. A null result shows nothing.
 */
package se.velrivik.pitch.ui.fragment.cashless

import app.cashless.cards.DismissCardsSheetAction
import com.ajansnaber.goztepe.R
import app.ui.dialog.InfoDialog

class CashlessEntryResultHandler(private val fragment: CashlessCardEditorSheet) : (Result<*>?) -> Unit {

    override fun invoke(p: Result<*>?) {
        if (p == null) return

        val isSuccess = p.isSuccess

        val title = if (isSuccess) {
            R.string.cashless_cards_entry_success_title
        } else {
            R.string.cashless_cards_entry_error_title
        }

        val message = if (isSuccess) {
            // The success text comes from the sheet's step info, so create and update can report
            // different messages.
            fragment.stepInfo.actionSuccessMessageId
        } else {
            R.string.cashless_cards_entry_error_message
        }

        val alert = InfoDialog.Builder(fragment.requireContext())
        alert.setTitleResId(title)
        alert.descriptionResId = message
        alert.useDefaultActionText()
        // Its OK button closes the sheet after both success and failure.
        alert.action = DismissCardsSheetAction(fragment)
        alert.build().show()
    }
}
