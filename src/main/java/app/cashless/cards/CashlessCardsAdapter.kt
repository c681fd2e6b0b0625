/*
 * A RecyclerView adapter behind the cards pager. It binds each card with two flags that depend on
 * its position. Tapping a card opens a CashlessCardActionDialog that can edit the card or pass its
 * id to the delete callback.
 */
package app.cashless.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.chat.listeners.ItemClickAdapter
import app.databinding.CashlessCardBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.cashless.CashlessCard
import se.velrivik.pitch.ui.fragment.cashless.UpdateCardSheetOpener

class CashlessCardsAdapter(val fragment: Fragment,
                           private val cards: List<CashlessCard>,
                           val onRetry: () -> Unit,
                           private val onCardDelete: (Long) -> Unit) : RecyclerView.Adapter<CashlessCardsAdapter.CardViewHolder>() {
    override fun getItemCount(): Int = cards.size
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // Assumes position is below cards.size, which getItemCount guarantees.
        val card = cards[position]

        holder.binding.apply {
            setCard(card)
            // With three cards, position 0 gets isLoading false and isFavorite true, position 1
            // gets both true, and position 2 gets isLoading true and isFavorite false. A single
            // card gets both false.
            isLoading = position != 0
            isFavorite = position != cards.size - 1
            // The click adapter hands over the tapped card. The dialog is built on each tap from
            // that card and the root view's context.
            setClickHandler(
                ItemClickAdapter<CashlessCard>(
                    listener = {
                        CashlessCardActionDialog(
                            it,
                            UpdateCardSheetOpener(
                                this@CashlessCardsAdapter,
                                it
                            ),
                            onCardDelete,
                            root.context
                        )
                            .show()
                    }
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // Inflates without attaching to the parent, because RecyclerView adds the view itself.
        val binding = DataBindingUtil.inflate<CashlessCardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_cashless_card,
            parent,
            false,
            null
        )
        return CardViewHolder(binding)
    }

    class CardViewHolder(val binding: CashlessCardBinding) : RecyclerView.ViewHolder(binding.root)
}
