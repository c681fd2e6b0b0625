/*
 * Calls loadCards on the view model again after the card entry result dialog is confirmed.
 */
package app.cashless.cards

import se.velrivik.pitch.ui.fragment.cashless.CashlessCardsFragment

class ReloadCardsAction(private val fragment: CashlessCardsFragment) : () -> Unit {
    override fun invoke() {
        fragment.cardsViewModel.loadCards()
    }
}
