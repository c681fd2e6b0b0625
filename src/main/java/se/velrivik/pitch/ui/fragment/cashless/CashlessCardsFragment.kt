/*
 * Fragment that shows the cashless cards in a pager, with a transactions list. It shares
 * CashlessCardsViewModel with its activity. When the binding is created, it feeds the system bars'
 * bottom inset into bottomPadding, registers observers for the cards, the selected card id and the
 * load state, and then requests the cards. The add action opens the editor sheet in create mode
 * with a callback that reloads the cards.
 */
package se.velrivik.pitch.ui.fragment.cashless

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.cashless.cards.CashlessTransactionBindingBuilder
import app.cashless.cards.CardsListReadyHandler
import app.cashless.cards.CardsStateObserver
import app.cashless.cards.CashlessCardsFragmentArgs
import app.cashless.cards.CardSelectionHandler
import app.chat.listeners.ShopItemState
import com.ajansnaber.goztepe.R
import app.databinding.CashlessCardsBinding2
import se.velrivik.pitch.model.entities.cashless.CashlessCard
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.AppConfig.ClubSettings
import se.velrivik.pitch.utils.observeViewLifecycle
import se.velrivik.pitch.utils.openUrl
import se.velrivik.pitch.utils.observeNotNull
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import app.cashless.PagedCardsViewModel
import app.cashless.CashlessCardsViewModel

class CashlessCardsFragment : BaseBindingFragment<CashlessCardsBinding2>(R.layout.fragment_cashless_cards) {

    /**
     * Scoped to the activity, so every fragment of that activity reading it sees the same cards
     * and selection.
     */
    val cardsViewModel: CashlessCardsViewModel by activityViewModels()

    @JvmField val cardEntryViewModel = viewModels<PagedCardsViewModel>()

    val navArgs = navArgs<CashlessCardsFragmentArgs>()

    /** The transactions list's bottom padding: the system bars' bottom inset. */
    @JvmField val bottomPadding = MutableLiveData(0)

    override val statusBarColor: Int? = R.color.white
    override val isLightStatusBar: Boolean? = true

    /**
     * A var so that onDestroyView can swap in a fresh Lazy, because the adapter is bound to
     * viewLifecycleOwner, which exists only while a view does.
     */
    @JvmField var cardAdapter = lazy { buildCardAdapter() }

    private fun buildCardAdapter() = CashlessTransactionBindingBuilder().let { builder ->
        builder.setLifecycleOwner(viewLifecycleOwner)
        // Data binding variable id of the bound item
        builder.setItemVariableId(87)
        builder.build()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this reset, the next view would reuse an adapter tied to the destroyed view's
        // lifecycle owner.
        cardAdapter = lazy { buildCardAdapter() }
    }

    // Opens the cashless page, preselecting the card currently shown in the pager
    @JvmField val openLinkAction = lazy {
        ShopItemState {
            // Without a configured cashless URL, the action does nothing.
            val url = ClubSettings.cashless()?.url
            if (url != null) {
                // getOrNull covers an unloaded list or a pager index past its end. With two cards,
                // index 1 appends ?cardId= and the second card's number, while index 2 falls back
                // to the bare URL.
                val card = cardsViewModel.cards.value?.getOrNull(binding.pager.currentItem)
                requireContext().openUrl(if (card != null) "$url?cardId=${card.number}" else url)
            }
        }
    }

    @JvmField val addCardAction = lazy {
        ShopItemState {
            CashlessCardEditorSheet.show(
                childFragmentManager,
                CashlessCardEditorSheet.CashlessStepInfo.CREATE,
                CashlessCard.empty(),
            ) { cardsViewModel.loadCards() }
        }
    }

    override fun onBindingCreated(binding: CashlessCardsBinding2, savedInstanceState: Bundle?) {
        // Returning the insets without consuming them leaves them to be dispatched on to the
        // root's children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            bottomPadding.postValue(insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        cardsViewModel.cards.observeViewLifecycle(this, CardsListReadyHandler(this))
        cardsViewModel.selectedCardId.observeNotNull(viewLifecycleOwner, CardSelectionHandler(this))
        cardsViewModel.state.observeViewLifecycle(this, CardsStateObserver(this))
        // Requested after the observers are registered, so the list and state reach the view
        // through them.
        cardsViewModel.loadCards()
    }
}
