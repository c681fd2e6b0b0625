/*
 * Tells the cards view model which card was chosen each time the pager settles on a page.
 */
package app.cashless.cards

import androidx.viewpager2.widget.ViewPager2
import se.velrivik.pitch.model.entities.cashless.CashlessCard
import se.velrivik.pitch.ui.fragment.cashless.CashlessCardsFragment

class CardPageChangeListener(private val cards: List<CashlessCard>,
                             private val fragment: CashlessCardsFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // The bound check keeps a position past the end of the list from throwing.
        if (cards.size > position) {
            fragment.cardsViewModel.selectCard(cards[position].id)
        }
    }
}
