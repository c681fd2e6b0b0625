/*
 * Turns the Boolean outcome of a card entry into an info dialog, and reloads the cards when that
 * dialog's action is taken.
 */
package app.cashless.cards

import app.ui.dialog.InfoDialog
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.cashless.CashlessCardsFragment

class CardEntryResultHandler(private val fragment: CashlessCardsFragment) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        // A null result shows nothing. True picks the success title and message, and false picks
        // the error pair.
        result?.let {
            val titleId = if (it) R.string.cashless_cards_entry_success_title
                          else R.string.cashless_cards_entry_error_title
            val messageId = if (it) R.string.cashless_cards_entry_success_message_remove
                            else R.string.cashless_cards_entry_error_message

            InfoDialog.Builder(fragment.requireContext()).apply {
                setTitleResId(titleId)
                descriptionResId = messageId
                useDefaultActionText()
                // Whatever the outcome, confirming the dialog reloads the cards list.
                action = ReloadCardsAction(fragment)
            }
                .build()
                .show()
        }
    }
}
