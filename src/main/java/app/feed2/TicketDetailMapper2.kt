package app.feed2

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

class TicketDetailMapper2(private val ticketRepository: TicketDetailsRepository) :
    (TicketDetailUiModel) -> io.reactivex.Observable<*> {
    override fun invoke(item: TicketDetailUiModel): io.reactivex.Observable<*> {
        // The stored ticket is looked up by item.id, then unwrapped, converted and merged back
        // into item.
        val details = ticketRepository.ticketDetailsDao.getTicket(item.id).n(io.reactivex.schedulers.Schedulers.io())
        val unwrapped = io.reactivex.internal.operators.single.SingleMap(details) { TicketResponseUnwrapper(it) }
        val converted = io.reactivex.internal.operators.single.SingleResumeNext(unwrapped) { TicketDetailConverter(it) }
        val mergeWithTicket = TicketDetailMerger(item)
        return io.reactivex.internal.operators.single.SingleMap(converted) { mergeWithTicket(it) }.p()
    }
}
