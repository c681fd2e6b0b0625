package app.feed2

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

class TicketListMapper(private val ticketRepository: TicketDetailsRepository) :
    (List<TicketDetailUiModel>) -> Any {
    override fun invoke(list: List<TicketDetailUiModel>): Any {
        val detailMapper = TicketDetailMapper2(ticketRepository)
        // One TicketDetailMapper2 is shared by all items, but each item triggers its own ticket
        // lookup.
        val details = bw.o_2.p(list).m { detailMapper(it) }
        hw.b_2.c(16, "capacityHint")
        return ow.p0_2(details)
    }
}
