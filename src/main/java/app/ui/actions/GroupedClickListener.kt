package app.ui.actions

import android.view.View
import app.cashless.cards.CashlessCardActionDialog

/**
 * Click listener shared by several screens; [kind] selects how [target] is handled. Kind 3, the
 * one its callers use, is the cancel card of a cashless card's action dialog: it only closes it.
 */
class GroupedClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            3 -> (target as CashlessCardActionDialog).dismiss()
        }
    }
}
