/*
 * Checks on the io scheduler whether details for the item's id are stored, then emits the same
 * item, marked saved when found.
 */
package app.feed2

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

class TicketDetailMapper2(private val ticketRepository: TicketDetailsRepository) :
    (TicketDetailUiModel) -> io.reactivex.Observable<*> {
    override fun invoke(item: TicketDetailUiModel): io.reactivex.Observable<*> {
        val details = ticketRepository.ticketDetailsDao.findByTransferId(item.id).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val unwrapped = details.map { true }
        // A lookup error yields false, so the item is still emitted, unmarked, and the stream does
        // not fail.
        val converted = unwrapped.onErrorReturnItem(false)
        return converted.map { stored -> item.apply { if (stored) savedTicket() } }.toObservable()
    }
}
