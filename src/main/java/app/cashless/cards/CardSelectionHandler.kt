/*
 * Points the fragment's entry list at the chosen card's id.
 */
package app.cashless.cards

import se.velrivik.pitch.ui.fragment.cashless.CashlessCardsFragment

class CardSelectionHandler(private val fragment: CashlessCardsFragment) : (Long) -> Unit {
    override fun invoke(cardId: Long) {
        fragment.cardEntryViewModel.value.apply {
            // The parent id is set before clearPages runs.
            dataSourceFactory.parentId = cardId
            dataSourceFactory.clearPages()
        }
    }
}
