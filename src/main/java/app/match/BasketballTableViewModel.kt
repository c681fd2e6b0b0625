/*
 * Loads a basketball table for the selected gender and publishes it together with a view state.
 * invalidate first emits LoadingState, then asks menuBinder for the tables, wraps the list with
 * TableBuilder and drops empty tables. On success it posts the table and NullState; on error it
 * posts null and an ErrorState whose retry runs invalidate again. errorLive is derived from
 * stateRelay through ErrorMapper and then ErrorExtractor.
 */
package app.match

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable
import se.velrivik.pitch.utils.LogChannels
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.createWithOptionalOwner

class BasketballTableViewModel(app: Application) : ComponentDelegatingApplication(app) {

    /**
     * Holds the last loaded table: it is set to null on error, and left unchanged while loading or
     * when the table is empty.
     */
    @JvmField val tableLive = MutableLiveData<BasketballTable>()

    /**
     * Read on each invalidate call, so a change takes effect only from the next reload.
     */
    var gender: PlayerGender = PlayerGender.MAN

    val stateRelay = BehaviorSubject.createDefault<ViewState>(LoadingState())
    /**
     * Every state passes through ErrorMapper, and non-error states become null here, so a later
     * loading or success state clears the error for observers.
     */
    val errorLive = stateRelay.map(ErrorMapper).createWithOptionalOwner().map(ErrorExtractor)
    val stateFlow = stateRelay.createWithOptionalOwner()

    fun invalidate() {
        stateRelay.onNext(LoadingState())

        // Empty tables are dropped by the filter, so neither callback runs for them and the state
        // stays LoadingState.
        menuBinder.getBasketballTables(gender)
            .map(TableBuilder(this))
            .filter(NonEmptyTableFilter)
            .subscribeBy(
                onSuccess = { table ->
                    tableLive.postValue(table)
                    stateRelay.onNext(NullState)
                },
                onError = { error ->
                    tableLive.postValue(null)
                    stateRelay.onNext(ErrorState(error, retryAction = BasketballInvalidateRef(this)))

                    LogChannels.main.logError("Error getting Basketball Table: $error", error)
                }
            ).let { putDisposable("data", it) }
    }

    /**
     * Wraps the result in Nullable2 because an RxJava 2 map cannot emit null; every ErrorState
     * that passes through is marked seen.
     */
    private object ErrorMapper : (ViewState) -> Nullable2<ErrorState> {
        override fun invoke(e: ViewState): Nullable2<ErrorState> {
            return if (e is ErrorState) {
                e.markSeen()

                Nullable2(e)
            } else Nullable2(null)
        }
    }

    private object ErrorExtractor : (Nullable2<ErrorState>) -> ErrorState? {
        override fun invoke(o: Nullable2<ErrorState>): ErrorState? {
            return o.value
        }
    }

    private object NonEmptyTableFilter: (BasketballTable) -> Boolean {
        override fun invoke(table: BasketballTable): Boolean {
            // Null entries count as empty: null gives false, an empty list gives false, and one
            // entry gives true.
            return table.entries?.isNotEmpty() ?: false
        }
    }
}
