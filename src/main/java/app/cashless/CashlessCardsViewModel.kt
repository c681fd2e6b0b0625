/*
 * Loads the user's cashless cards when the view model is created and exposes them as LiveData,
 * along with derived flags and the balance of the selected card. loadCards posts a loading state,
 * fetches the card list from CashlessRepository, publishes the list and its empty flags, resets
 * the state and then selects the first card. selectCard then fetches that card's balance. Both
 * requests are registered through putDisposable under fixed keys.
 */
package app.cashless

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feed2.CashlessRepository
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.model.entities.cashless.CashlessBalance
import se.velrivik.pitch.model.entities.cashless.CashlessCard
import se.velrivik.pitch.utils.BaseViewModel
import se.velrivik.pitch.utils.mapLiveData
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState

class CashlessCardsViewModel(
    app: Application
) : BaseViewModel(app) {

    /**
     * Starts as NullState. It becomes LoadingState while cards are fetched, ErrorState on failure,
     * and NullState again on success.
     */
    @JvmField val state = MutableLiveData<ViewState>(NullState)
    @JvmField val cards = MutableLiveData<List<CashlessCard>>()
    /**
     * Recomputed whenever cards posts. For a list of two cards, hasCards and hasMultipleCards are
     * both true.
     */
    @JvmField val hasCards: LiveData<Boolean> =
        cards.mapLiveData { it.isNotEmpty() }
    @JvmField val hasMultipleCards: LiveData<Boolean> =
        cards.mapLiveData { it.size > 1 }
    @JvmField val balance = MutableLiveData<CashlessBalance?>()
    val loading = MutableLiveData<Boolean>()
    val nonEmpty = MutableLiveData<Boolean>()
    val hasError = state.mapLiveData { it is ErrorState }
    val noCards = MutableLiveData<Boolean>()
    val selectedCardId = MutableLiveData<Long?>()
    private val cashlessRepository by lazy { CashlessRepository(storage.api) }

    init {
        // Creating the view model starts the card request at once.
        loadCards()
    }

    fun loadCards() {
        state.postValue(LoadingState(isSeen = false))
        putDisposable(
            "get-cards",
            cashlessRepository
                .cards()
                .doOnError {
                    // The ErrorState carries a new Throwable, not the error received. The empty
                    // onError below keeps the failure from reaching RxJava as unhandled.
                    state.postValue(ErrorState(Throwable(), null))
                }
                .subscribeBy(
                    onError = { },
                    onSuccess = { cardList ->
                        val isNonEmpty = cardList.isNotEmpty()
                        cards.postValue(cardList)
                        nonEmpty.postValue(isNonEmpty)
                        noCards.postValue(!isNonEmpty)
                        state.postValue(NullState)
                        cardList.firstOrNull()?.let { nonNullCard ->
                            selectCard(nonNullCard.id)
                        }
                    }
                )
        )
    }

    /**
     * Balance errors are ignored, so balance keeps its previous value.
     */
    fun selectCard(id: Long) {
        putDisposable(
            "get-balance",
            cashlessRepository
                .balance(id)
                .subscribeBy(
                    onError = { },
                    onSuccess = {
                        balance.postValue(it)
                    }
                )
        )
        // Posted immediately, before the balance request completes.
        selectedCardId.postValue(id)
    }
}
