/*
 * Loads one series by id through the tracker's API and maps the response into a SingleSeries. The
 * result is published alongside a view state: loading while the request runs, an error state whose
 * retry reloads, or the null state on success. refresh sets the refreshing flag and repeats the
 * request for the stored id. doFinally clears the flag on both success and failure.
 */
package seriesmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.feed2.SeriesResponseMapper
import app.feed2.SingleSeriesExtractor
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.model.entities.series.SingleSeries
import se.velrivik.pitch.utils.ComponentDelegatingApplication

/** One series and its videos, as the single series screen shows them; likes go through the like repository. */
class SingleSeriesViewModel(app: Application) : ComponentDelegatingApplication(app) {

    val repository = navigator

    val series = MutableLiveData<SingleSeries>()
    val refreshing = MutableLiveData(false)
    val state = MutableLiveData<ViewState>(NullState)

    /**
     * The id is remembered so that refresh and the error state's retry reload the same series.
     */
    private var seriesId = -1L

    fun getSeriesFeedBySeriesId(id: Long) {
        seriesId = id
        state.postValue(LoadingState())
        putDisposable("series", tracker.api.getSeriesById(id)
            .map(SingleSeriesExtractor)
            .map { SeriesResponseMapper(it) as SingleSeries }
            .doFinally { refreshing.postValue(false) }
            .subscribeBy(
                onError = { state.postValue(ErrorState(it, retryAction = ::refresh)) },
                onSuccess = {
                    series.postValue(it)
                    state.postValue(NullState)
                }
            ))
    }

    /** Pull to refresh loads the same series again. */
    fun refresh() {
        // The flag is raised before the request starts, and that request's doFinally lowers it
        // again.
        refreshing.postValue(true)
        getSeriesFeedBySeriesId(seriesId)
    }
}
