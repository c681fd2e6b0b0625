/*
 * Gathers the series list screen's data from the application's subcomponent. The paged items come
 * straight from the tracker. The view state and the first-page loading flag both come from the
 * tracker's series pager, which loader hands out as well.
 */
package seriesmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.state.ViewState
import app.tortavo.SeriesPagingSource
import se.velrivik.pitch.model.entities.series.Series
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.utils.BaseViewModel
import se.velrivik.pitch.utils.wrapObservable

/** The series list: the paged series, the list's view state and whether the first page is loading. */
class SeriesListViewModel(app: Application) : BaseViewModel(app) {
    private val repository = (app as ForzaApplication).subcomponent.tracker

    private val pager: SeriesPagingSource = repository.seriesPager

    val items: LiveData<PagedList<Series>> = repository.lifecycleState

    /**
     * This holds the pager's own MutableLiveData, so a state posted by either side is seen by the
     * other.
     */
    val viewState: MutableLiveData<ViewState> = pager.stateLiveData

    /**
     * initialLoading is wrapped into LiveData so that the layout can bind a refresh indicator to
     * it.
     */
    val refreshing: LiveData<Boolean> = pager.initialLoading.wrapObservable()

    /**
     * This is the same pager the view state and the loading flag are read from.
     */
    fun loader(): SeriesPagingSource = pager
}
