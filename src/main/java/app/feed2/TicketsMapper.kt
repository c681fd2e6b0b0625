package app.feed2

import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

class TicketsMapper(private val ticketService: TicketDetailsRepository) : (DataResponse<TicketDetailUiModel>) -> io.reactivex.Single<DataResponse<TicketDetailUiModel>> {
    override fun invoke(tickets: DataResponse<TicketDetailUiModel>): io.reactivex.Single<DataResponse<TicketDetailUiModel>> {
        // Each ticket is stored through the ticket service before the page is passed on.
        return io.reactivex.Observable.fromIterable(tickets.data)
            .flatMapCompletable { ticket -> ticketService.ticketDetailsDao.insert(ticket.toDbModel()) }
            .andThen(io.reactivex.Single.just(tickets))
    }
}
