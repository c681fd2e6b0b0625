/*
 * Loads standings tables from the paging source, tracks the selected table and exposes a view
 * state for the screen. Construction calls invalidate, which subscribes to the repository's data
 * stream, and then requests a refresh. Each non-empty list is stored, a table is reselected on
 * selectedTable, and the state is cleared to NullState. selectedTable feeds tablesState, which
 * sorts the selected table's entries before emitting it. A stream error sets an ErrorState whose
 * retry calls invalidate again.
 */
package app.match

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import io.reactivex.functions.Predicate
import app.feed2.SportsDataRepository
import app.tortavo.TablesPagingSource
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import app.paging.SwitchMapper
import se.velrivik.pitch.model.entities.team.Table
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.LogChannels
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.ObservableLiveData
import se.velrivik.pitch.utils.createWithOptionalOwner
import java.util.Collections
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.subscribeBy

class TableViewModel(app: Application) : ComponentDelegatingApplication(app) {

    val repository: TablesPagingSource = menuBinder.squadFetcher
    val selectedTable = BehaviorSubject.create<Table>()
    // Emits the selected table with its entries sorted
    val tablesState = selectedTable.distinctUntilChanged().map(SwitchMapper(10) { table: Table ->
        Collections.sort(table.entries, SportsDataRepository.entryComparator)
        // The sort mutates table.entries in place and returns the same Table. distinctUntilChanged
        // upstream skips a table equal to the one emitted before it.
        table
    }).createWithOptionalOwner()

    var tables: List<Table> = emptyList()

    /**
     * Starts as LoadingState, so state shows loading before the first data or error arrives.
     */
    val stateSubject: BehaviorSubject<ViewState> = BehaviorSubject.createDefault(LoadingState())
    val state: ObservableLiveData<ViewState>

    val loading: MutableLiveData<Boolean>

    init {
        stateSubject.map(SwitchMapper(9) { viewState: ViewState ->
            if (viewState is ErrorState) {
                viewState.markSeen()
                Nullable2<ErrorState>(viewState)
            } else {
                Nullable2<ErrorState>(null)
            }
        }).createWithOptionalOwner().map { nullable -> nullable.value }

        // state mirrors stateSubject as LiveData, so every value pushed in invalidate reaches it.
        state = stateSubject.createWithOptionalOwner()
        loading = MutableLiveData(true)

        // invalidate runs before refresh, so the data subscription already exists when the refresh
        // is requested.
        invalidate()
        repository.refresh(false)
    }

    fun invalidate() {
        // Each call resets to loading, including retries triggered from an ErrorState.
        stateSubject.onNext(LoadingState())

        // Empty lists are filtered out, so the state stays LoadingState until a non-empty list or
        // an error arrives.
        val subscription = repository.observeAllData().filter(Predicate { tables: List<Table> ->
                tables.isNotEmpty()
            }).subscribeBy(onError = { error: Throwable ->
                stateSubject.onNext(ErrorState(error, retryAction = InvalidateReference(this)))
                LogChannels.main.logError("Error getting fixtures: $error", error)
            }, onNext = { tables: List<Table> ->
                this.tables = tables
                // Keep the previously selected table when it is still present, else take the first one
                val firstTable = selectedTable.value
                val tableToShow = if (firstTable != null) {
                    // For example, with selected id 7 and tables with ids [3, 7], table 7 is kept;
                    // with ids [3, 5], table 3 is selected.
                    tables.firstOrNull { it.id == firstTable.id } ?: tables.firstOrNull()
                } else {
                    tables.firstOrNull()
                }

                if (tableToShow != null) {
                    selectedTable.onNext(tableToShow)
                }

                stateSubject.onNext(NullState)
            })

        // Registered under the key "data". Each invalidate call registers its new subscription
        // under this same key.
        putDisposable("data", subscription)
    }
}
