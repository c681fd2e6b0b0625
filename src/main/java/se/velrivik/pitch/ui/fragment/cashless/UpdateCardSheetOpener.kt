package se.velrivik.pitch.ui.fragment.cashless

import app.cashless.cards.CashlessCardsAdapter
import se.velrivik.pitch.model.entities.cashless.CashlessCard

class UpdateCardSheetOpener(
    private val host: CashlessCardsAdapter,
    private val card: CashlessCard,
) : (Long) -> Unit {

    /**
     * The Long argument is ignored; the card given at construction is opened, and
     * host.onRetry runs afterwards.
     */
    override fun invoke(p: Long) {
        CashlessCardEditorSheet.show(
            host.fragment.childFragmentManager,
            CashlessCardEditorSheet.CashlessStepInfo.UPDATE,
            card,
            host.onRetry,
        )
    }
}
