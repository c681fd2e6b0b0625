package app.feed2

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

class TicketDetailMapper2(private val ticketRepository: TicketDetailsRepository) :
    (TicketDetailUiModel) -> bw.o_2<*> {
    override fun invoke(item: TicketDetailUiModel): bw.o_2<*> {
        // The stored ticket is looked up by item.id, then unwrapped, converted and merged back
        // into item.
        val details = ticketRepository.ticketDetailsDao.getTicket(item.id).n(qx.a_2.c)
        val unwrapped = pw.p_2(details) { TicketResponseUnwrapper(it) }
        val converted = pw.s(unwrapped) { TicketDetailConverter(it) }
        val mergeWithTicket = TicketDetailMerger(item)
        return pw.p_2(converted) { mergeWithTicket(it) }.p()
    }
}
