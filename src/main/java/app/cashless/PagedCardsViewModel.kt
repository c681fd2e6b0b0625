/*
 * Shows a paged list of cashless transactions and one ViewState that summarises how loading is
 * going. LivePagedListBuilder pulls pages from CashlessTransactionPagingFactory. combineLatest
 * merges the factory's loading, error and empty streams into the state, giving loading priority
 * over error, and error over empty. The combined stream is exposed as ObservableLiveData.
 */
package app.cashless

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.feed.paging.CashlessTransactionPagingFactory
import app.state.EmptyState
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import io.reactivex.Observable
import io.reactivex.functions.Function4
import io.reactivex.subjects.BehaviorSubject
import app.feed2.CashlessRepository
import se.velrivik.pitch.model.entities.cashless.CashlessTransactionUiModel
import se.velrivik.pitch.utils.BaseViewModel
import se.velrivik.pitch.utils.ObservableLiveData
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.createWithOptionalOwner

class PagedCardsViewModel(
    app: Application
) : BaseViewModel(app) {

    /**
     * The factory's invalidate method also serves as the retry action for errors.
     */
    val dataSourceFactory = CashlessTransactionPagingFactory(CashlessRepository(storage.api))
    @JvmField val pagedList: LiveData<PagedList<CashlessTransactionUiModel>>
    @JvmField val state: ObservableLiveData<ViewState>

    init {
        // Pages hold ten items, and every other paging option keeps its default.
        val pagingConfig = PagedList.Config.Builder()
            .setPageSize(10)
            .build()
        pagedList = LivePagedListBuilder(dataSourceFactory, pagingConfig)
            .build()
        // Nothing is emitted until each of the four sources has emitted at least once. The first
        // source is a subject seeded with NullState, and the last branches return its value when
        // no other case applies. For example, loading false, an error present and empty true gives
        // ErrorState, because the error check comes before the empty check.
        val dsState = Observable.combineLatest(
            BehaviorSubject.createDefault(NullState as ViewState),
            dataSourceFactory.loadingState,
            dataSourceFactory.errorState,
            dataSourceFactory.emptyObservable,
            Function4 { current: ViewState, loading: Boolean, error: Nullable2<Throwable>, empty: Boolean ->
                when {
                    // While loading, show the loading state.
                    loading -> LoadingState(isSeen = false)
                    // When error is available, show the error state. The retry callback invalidates
                    // the data source.
                    error.value != null -> ErrorState(error.value!!, retryAction = dataSourceFactory::invalidate)
                    // If data source is not loading nor errored and no items, then show empty state.
                    empty -> EmptyState()
                    // Otherwise keep the current state.
                    current == NullState -> NullState
                    else -> current
                }
            })
        state = dsState.createWithOptionalOwner()
    }
}
