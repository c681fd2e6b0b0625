package app.tortavo

import androidx.lifecycle.MutableLiveData
import app.data.SeriesRepository
import app.lambdas.LambdaConsumer
import app.paging.PagedDataSource
import app.state.EmptyState
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import reactive.u
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.series.Series

class SeriesPagingSource(val seriesRepository: SeriesRepository) : PagedDataSource<Series>(seriesRepository.storage) {

    val initialPage = 1

    val pagingSourceFactory = seriesRepository.storage.seriesPager
    val stateLiveData = MutableLiveData<ViewState>()

    /**
     * Always requests page 1; c is used only as the limit and is handed to the retry action.
     */
    override fun createInitialCall(c: Int): u<DataResponse<Series>> {
        val call = seriesRepository.getSeries(page = 1, limit = c)
        // postValue may be called off the main thread; if several posts land before dispatch,
        // observers see only the last.
        val subscribed = call.doOnSubscribe(UserHeaderConsumer(0) {
            stateLiveData.postValue(LoadingState())
        })
        val failed = subscribed.doOnError(LeadersConsumer(0) {
            val retryAction = SeriesRetryAction(this, c)
            stateLiveData.postValue(ErrorState(it as Throwable, retryAction))
        })
        return failed.doOnSuccess(LambdaConsumer(1) {
            val data = it as DataResponse<*>
            // data must be a Collection or the cast throws; an empty page posts EmptyState, any
            // items post NullState.
            if ((data.data as Collection<*>).isNotEmpty()) {
                stateLiveData.postValue(NullState)
            }
            else {
                stateLiveData.postValue(EmptyState())
            }
        })
    }

    /**
     * Loads page i with limit c, yet the retry action here reruns the first-page request.
     */
    override fun createAfterCall(i: Int, c: Int): u<DataResponse<Series>> {
        val call = seriesRepository.getSeries(page = i, limit = c)
        val subscribed = call.doOnSubscribe(DispatchConsumer(0) {
                    stateLiveData.postValue(LoadingState())
                })
        val failed = subscribed.doOnError(UserDispatchConsumer(0) {
            val retryAction = StoryRetryAction(this, c)
            stateLiveData.postValue(ErrorState(it as Throwable, retryAction))
        })
        return failed.doOnSuccess(UserSwitchConsumer(0) {
            val data = it as DataResponse<*>
            if ((data.data as Collection<*>).isNotEmpty()){
                stateLiveData.postValue(NullState)
            }else{
                stateLiveData.postValue(EmptyState())
            }
        })
    }

    override fun createDataSourceFactory(): t4.g_2.a_2<Int, Series> = pagingSourceFactory
    override fun getPageSizeHint() = initialPage
}
