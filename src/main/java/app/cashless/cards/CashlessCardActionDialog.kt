/*
 * A full-screen dialog for a single card. It holds the card, an edit opener and a delete callback.
 * When it is created, it inflates its layout and fits click listeners to three card views. The
 * binding lives only from onCreate until the dialog leaves the window.
 */
package app.cashless.cards

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import app.databinding.CardsBaseBinding
import app.ui.actions.GroupedClickListener
import app.ui.actions.SelectorClickListener
import app.ui.listeners.DiscussClickListener
import se.velrivik.pitch.model.entities.cashless.CashlessCard
import se.velrivik.pitch.ui.fragment.cashless.UpdateCardSheetOpener

class CashlessCardActionDialog(val card: CashlessCard,
                               val onEditClick: UpdateCardSheetOpener,
                               val onDeleteClick: (Long) -> Unit,
                               context: Context) : Dialog(context) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null before onCreate and after detach, so reads go through safe calls.
     */
    private var binding: CardsBaseBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CardsBaseBinding
            .inflate(layoutInflater)
            .also {
                setContentView(it.root)
                binding = it
            }

        // A transparent background with match-parent size lets the inflated layout fill the screen
        // and draw its own backdrop.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        // Each listener is given this dialog along with a fixed number.
        binding?.apply {
            firstCard.setOnClickListener(GroupedClickListener(this@CashlessCardActionDialog, 3))
            thirdCard.setOnClickListener(SelectorClickListener(this@CashlessCardActionDialog, 1))
            secondCard.setOnClickListener(DiscussClickListener(this@CashlessCardActionDialog, 1))
        }
    }

    override fun onDetachedFromWindow() {
        // Releases the views when the dialog leaves the window.
        binding = null
        super.onDetachedFromWindow()
    }

}
