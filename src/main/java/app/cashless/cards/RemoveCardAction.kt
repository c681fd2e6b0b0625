/*
 * Sends the delete request for one card and reports the outcome through the view model's loading
 * value.
 */
package app.cashless.cards

import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.ui.fragment.cashless.CashlessCardsFragment
import se.velrivik.pitch.utils.FalseOnErrorPoster
import se.velrivik.pitch.utils.PostTrueAction

class RemoveCardAction(private val fragment: CashlessCardsFragment,
                       private val cardId: Long) : () -> Unit {
    override fun invoke() {
        fragment.cardsViewModel.apply {
            // The subscription is stored under the "remove-card" key. The first handler receives
            // the error and the second receives completion.
            putDisposable(
                "remove-card",
                storage.api.deleteCashlessCard(cardId).subscribeBy(
                    FalseOnErrorPoster(loading),
                    PostTrueAction(loading)
                )
            )
        }
    }
}
