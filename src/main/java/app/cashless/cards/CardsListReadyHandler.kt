/*
 * Wires a freshly loaded card list into the fragment's pager. It fits a new adapter, tab labels, a
 * page callback and a page transformer, then may scroll to the card named in the navigation args.
 * The handler keeps the page callback it last registered, so a later list replaces that callback
 * instead of adding to it.
 */
package app.cashless.cards

import android.os.Handler
import android.os.Looper
import app.ui.handlers.DeferredActionRunnable
import app.ui.tabs.CardsTabStrategy
import com.ajansnaber.goztepe.R
import com.google.android.material.tabs.TabLayoutMediator
import se.velrivik.pitch.model.entities.cashless.CashlessCard
import se.velrivik.pitch.ui.fragment.cashless.CashlessCardsFragment

class CardsListReadyHandler(private val fragment: CashlessCardsFragment) : (List<CashlessCard>) -> Unit {
    /**
     * Holds the callback from the previous call so that callback can be unregistered. Without
     * this, old callbacks would keep selecting ids from outdated lists.
     */
    private var pageChangeListener: CardPageChangeListener? = null

    override fun invoke(cards: List<CashlessCard>) {
        fragment.apply {
            binding.let {
                val refreshAction = RefreshCardsAction(fragment = this)
                val deleteCardAction = DeleteCardConfirmHandler(fragment = this)
                // Every call builds a new adapter over the given list. Refresh goes to the
                // adapter's retry slot, and delete goes through a confirmation first.
                it.pager.adapter = CashlessCardsAdapter(
                    this,
                    cards,
                    refreshAction,
                    deleteCardAction
                )
                // The mediator ties the tabs to the pager's pages. CardsTabStrategy supplies the
                // tab labels.
                TabLayoutMediator(
                    binding.tabLayout,
                    binding.pager,
                    CardsTabStrategy()
                ).attach()
                this@CardsListReadyHandler.pageChangeListener?.let { old ->
                    it.pager.unregisterOnPageChangeCallback(old)
                }
                // The listener gets the same list as the adapter, so page positions and card
                // indexes match.
                this@CardsListReadyHandler.pageChangeListener = CardPageChangeListener(
                    cards,
                    this
                ).also { listener ->
                    it.pager.registerOnPageChangeCallback(listener)
                }
                // One page on each side is kept alive, which lets neighbouring cards show while
                // the transformer offsets them.
                it.pager.setOffscreenPageLimit(1)
                // The margin and the offset both come from the same dimension resource.
                val pageMargin = it.pager.resources.getDimensionPixelOffset(R.dimen.space_default)
                val pageOffset = it.pager.resources.getDimensionPixelOffset(R.dimen.space_default)
                it.pager.setPageTransformer(CardPageTransformer(pageOffset, pageMargin))
                // Scroll to the requested card once the pager has laid out
                if (navArgs.value.initialCardId != -1L) {
                    // The position is looked up in the view model's current list, not in the list
                    // passed in. indexOfFirst gives -1 when no id matches, and that value is
                    // passed on as it is. A null list posts nothing.
                    cardsViewModel.cards.value?.indexOfFirst { card -> card.id == navArgs.value.initialCardId }?.let { scrollPos ->
                        Handler(Looper.getMainLooper()).postDelayed(
                            DeferredActionRunnable(scrollPos, 1, it),
                            300L
                        )
                    }
                }
            }
        }
    }
}
