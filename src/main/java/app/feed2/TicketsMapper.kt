package app.feed2

import app.billing.FlowMapper
import se.velrivik.pitch.model.entities.response.DataResponse

class TicketsMapper(private val ticketService: TicketDetailsRepository) : (DataResponse<*>) -> Any? {
    override fun invoke(tickets: DataResponse<*>): Any? {
        // data must be iterable; each element goes through TicketSaveMapper with ticketService.
        return io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable(io.reactivex.Observable.p(tickets.data as Iterable<*>), FlowMapper(9, TicketSaveMapper(ticketService)))
            .e(io.reactivex.Single.just(tickets))
    }
}
