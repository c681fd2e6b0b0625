/*
 * Pages ticket detail rows from the repository. Loads that start at the first page also publish
 * the reported total entry count through totalEntries. The subscription that reads the count is
 * collected in disposables.
 */
package app.feed.paging

import app.feed2.TicketDetailsRepository
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

class TicketDetailPager(private val repository: TicketDetailsRepository) : PagedDataSourceFactory<TicketDetailUiModel>() {
    override val firstPage = 1

    val disposables = io.reactivex.disposables.CompositeDisposable()

    private val totalEntriesSubject = io.reactivex.subjects.BehaviorSubject.create<Int>()
    /**
     * If repeated loads report the same total, for example 25 and then 25, only one value is
     * emitted.
     */
    val totalEntries = totalEntriesSubject
        .distinctUntilChanged()

    override fun createSource(): PagedDataSource<TicketDetailUiModel> = object : PagedDataSource<TicketDetailUiModel>(this) {

        override fun fetchRange(from: Int, to: Int): Single<DataResponse<TicketDetailUiModel>> {
            return repository.loadTickets(from, to)
        }

        override fun fetchFrom(position: Int): Single<DataResponse<TicketDetailUiModel>> {
            // This Single is subscribed here to read the count and is also returned to the caller.
            // The empty onError means a failure reaches only the caller's own subscription.
            val response = repository.loadTickets(firstPage, position)

            // Publish the total entry count reported with the first page
            val disposable = response.subscribeBy(
                onSuccess = {
                    totalEntriesSubject.onNext(it.totalEntries)
                },
                onError = { }
            )
            // The subscription is kept here so it can be disposed together with any others in this
            // composite.
            disposables.add(disposable)

            return response
        }

    }

}
