package app.ui.actions

import android.view.View
import app.cashless.cards.CashlessCardActionDialog

/**
 * Click listener shared by several screens; [kind] selects how [target] is handled. Kind 1, the
 * one its callers use, is the edit card of a cashless card's action dialog.
 */
class SelectorClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val dialog = target as CashlessCardActionDialog
                // The dialog is dismissed first, then the edit callback gets the card id.
                dialog.dismiss()
                dialog.onEditClick(dialog.card.id)
            }
        }
    }
}
