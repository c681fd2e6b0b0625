package se.velrivik.pitch.ui.fragment.cashless

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import cashlesscards.BindingAdapterBuilder
import cashlesscards.CardsObserver
import cashlesscards.CardsStateObserver
import app.cashless.cards.CashlessCardsFragmentArgs
import cashlesscards.SelectedCardObserver
import clicks.ClickHandler
import com.ajansnaber.goztepe.R
import databinding.FragmentCashlessCardsBinding
import se.velrivik.pitch.model.entities.cashless.CashlessCard
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.ClubSettings
import se.velrivik.pitch.utils.observeWith
import viewmodels.CardEntryViewModel
import app.cashless.CashlessCardsViewModel

class CashlessCardsFragment : BaseBindingFragment<FragmentCashlessCardsBinding>(R.layout.fragment_cashless_cards) {

    /**
     * Shared with the activity, so loaded cards and the selected card persist while this
     * fragment's view is recreated.
     */
    val cardsViewModel: CashlessCardsViewModel by activityViewModels()

    val cardEntryViewModel: CardEntryViewModel by viewModels()

    val navArgs by navArgs<CashlessCardsFragmentArgs>()

    override val statusBarColorRes: Int? = R.color.white
    override val topBarVisible: Boolean? = true

    /**
     * Lazy because viewLifecycleOwner only exists once the view is created; first access must come
     * after that.
     */
    val cardAdapter by lazy {
        val builder = BindingAdapterBuilder()
        builder.lifecycleOwner = viewLifecycleOwner
        // Data binding variable id of the bound item
        builder.variableId = 87
        builder.build()
    }

    // Opens the cashless page, preselecting the card currently shown in the pager
    val openCardUrlClick by lazy {
        ClickHandler {
            val url = ClubSettings.cashless()?.url
            // Without a configured cashless URL the click does nothing.
            if (url != null) {
                // If cards have not loaded yet, the plain URL is opened without a cardId.
                val card = cardsViewModel.cards.value?.get(binding.cardsPager.currentItem)
                // Yields "<url>?cardId=<card number>" for the page currently shown.
                ay.v_2.f(this@CashlessCardsFragment, if (card != null) "$url?cardId=${card.number}" else url)
            }
        }
    }

    val addCardClick by lazy {
        ClickHandler {
            // The callback reloads cards so a newly added card shows up in the pager.
            CashlessCardEditorSheet.show(
                childFragmentManager,
                CashlessCardEditorSheet.CashlessStepInfo.CREATE,
                CashlessCard.empty(),
            ) { cardsViewModel.loadCards() }
        }
    }

    override fun onBindingCreated(binding: FragmentCashlessCardsBinding, savedInstanceState: Bundle?) {
        cardsViewModel.cards.observeWith(this, CardsObserver(this))
        cardsViewModel.selectedCardId.observeWith(this, SelectedCardObserver(this))
        cardsViewModel.state.observeWith(this, CardsStateObserver(this))
        // The observers are registered first so the results of this load reach the list, selection
        // and state views.
        cardsViewModel.loadCards()
    }
}
