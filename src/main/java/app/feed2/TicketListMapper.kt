/*
 * Checks each ticket in turn through concatMap, so results keep the input order, and gathers them
 * into a Single list.
 */
package app.feed2

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

class TicketListMapper(private val ticketRepository: TicketDetailsRepository) :
    (List<TicketDetailUiModel>) -> Any {
    override fun invoke(list: List<TicketDetailUiModel>): Any {
        val detailMapper = TicketDetailMapper2(ticketRepository)
        val details = io.reactivex.Observable.fromIterable(list).concatMap { detailMapper(it) }
        // 16 is only an initial capacity hint.
        return details.toList(16)
    }
}
