/*
 * Pages series from SeriesRepository, building an RxJava Single for the first page and one for
 * each later page. Each Single reports its progress on stateLiveData: LoadingState on subscribe,
 * ErrorState with a retry action on failure, then NullState for a non-empty page or EmptyState for
 * an empty one.
 */
package app.tortavo

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.feed2.SeriesRepository
import app.paging.PagedDataSource
import app.state.EmptyState
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.series.Series

class SeriesPagingSource(val seriesRepository: SeriesRepository) : PagedDataSource<Series>(seriesRepository.storage) {

    /**
     * Used only as pageSizeHint below; the first call asks for page 1 directly.
     */
    val initialPage = 1

    val pagingSourceFactory = seriesRepository.storage.seriesPager
    /**
     * postValue lets these callbacks run off the main thread; if several states are posted before
     * it runs, observers see only the last one.
     */
    val stateLiveData = MutableLiveData<ViewState>()

    override fun createInitialCall(c: Int): Single<DataResponse<Series>> {
        val call = seriesRepository.getSeries(page = 1, limit = c)
        val subscribed = call.doOnSubscribe {
            stateLiveData.postValue(LoadingState())
        }
        val failed = subscribed.doOnError {
            // The retry reruns loadInitial through SeriesRetryAction.
            val retryAction = SeriesRetryAction(this, c)
            stateLiveData.postValue(ErrorState(it, retryAction = retryAction))
        }
        return failed.doOnSuccess {
            val data = it as DataResponse<*>
            if ((data.data as Collection<*>).isNotEmpty()) {
                stateLiveData.postValue(NullState)
            }
            else {
                stateLiveData.postValue(EmptyState())
            }
        }
    }

    /**
     * Loads page i with limit c; the retry action here loads page i again.
     */
    override fun createAfterCall(i: Int, c: Int): Single<DataResponse<Series>> {
        val call = seriesRepository.getSeries(page = i, limit = c)
        val subscribed = call.doOnSubscribe {
                    stateLiveData.postValue(LoadingState())
                }
        val failed = subscribed.doOnError {
            // StoryRetryAction gets the size c, not the page i; when invoked it passes the last
            // item of the repository's lifecycleState to onItemAtEndLoaded, so it does nothing
            // while that list is null or empty.
            val retryAction = StoryRetryAction(this, c)
            stateLiveData.postValue(ErrorState(it, retryAction = retryAction))
        }
        return failed.doOnSuccess {
            val data = it as DataResponse<*>
            if ((data.data as Collection<*>).isNotEmpty()){
                stateLiveData.postValue(NullState)
            }else{
                stateLiveData.postValue(EmptyState())
            }
        }
    }

    override fun createDataSourceFactory(): DataSource.Factory<Int, Series> = pagingSourceFactory
    override val pageSizeHint: Int get() = initialPage
}
