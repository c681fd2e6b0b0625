package app.feed.paging

import app.feed2.TicketDetailsRepository
import io.reactivex.Single
import app.rx.subscribe.h
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

class TicketDetailPager(private val repository: TicketDetailsRepository) : PagedDataSourceFactory<TicketDetailUiModel>() {
    override val firstPage = 1

    /**
     * Holds the subscriptions made in fetchFrom. Each call to fetchFrom adds one.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private val totalEntriesSubject = io.reactivex.subjects.BehaviorSubject<Int>()
    val totalEntries = totalEntriesSubject
        .l()

    override fun createSource(): PagedDataSource<TicketDetailUiModel> = object : PagedDataSource<TicketDetailUiModel>(this) {

        override fun fetchRange(from: Int, to: Int): u<DataResponse<TicketDetailUiModel>> {
            // Only fetchFrom updates totalEntries. Pages fetched through this method leave the
            // published count unchanged.
            return repository.loadTickets(from, to)
        }

        override fun fetchFrom(position: Int): u<DataResponse<TicketDetailUiModel>> {
            val response = repository.loadTickets(firstPage, position)

            // Publish the total entry count reported with the first page
            val disposable = response.h(
                onSuccess = {
                    totalEntriesSubject.d(it.totalEntries)
                }
            )
            disposables.b(disposable)

            return response
        }

    }

}
