package se.velrivik.pitch.ui.fragment.cashless

import cashlesscards.CardPageBinder
import se.velrivik.pitch.model.entities.cashless.CashlessCard

class UpdateCardSheetOpener(
    private val host: CardPageBinder,
    private val card: CashlessCard,
) : (Long) -> Unit {

    /**
     * The Long argument is ignored; the card given at construction is opened, and
     * host.onCardsChanged runs afterwards.
     */
    override fun invoke(p: Long) {
        CashlessCardEditorSheet.show(
            host.fragment.childFragmentManager,
            CashlessCardEditorSheet.CashlessStepInfo.UPDATE,
            card,
            host.onCardsChanged,
        )
    }
}
