/*
 * Asks the user to confirm deleting a card. The dialog's main action removes the card with this
 * id, and the secondary button offers cancel.
 */
package app.cashless.cards

import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.cashless.CashlessCardsFragment
import app.ui.dialog.InfoDialog

class DeleteCardConfirmHandler(private val fragment: CashlessCardsFragment) : (Long) -> Unit {
    override fun invoke(cardId: Long) {
        fragment.apply {
            InfoDialog.Builder(requireContext()).apply {
                setTitleResId(R.string.empty)
                descriptionResId = R.string.cashless_cards_delete_confirm_message
                useDefaultActionText()
                // The deletion starts only from this action, never straight from the delete tap.
                action = RemoveCardAction(fragment, cardId)
                secondaryTextResId = R.string.cancel
            }
                .build()
                .show()
        }
    }
}
