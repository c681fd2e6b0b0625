/*
 * Error fallback: it ignores the Throwable, reads the stored ticket details, puts each stored list
 * through UiModelListMapper and calls savedTicket() on every element as a TicketDetailUiModel.
 */
package app.feed2

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

internal class ContentFallback(private val owner: TicketDetailsRepository) : Function1<Throwable, Any> {
    override fun invoke(it: Throwable): Any {
        val details = owner.ticketDetailsDao.findAll()
        val uiModels = details.map { UiModelListMapper(it.toMutableList()) }
        return uiModels.map { list -> list.onEach { (it as TicketDetailUiModel).savedTicket() } }
    }
}
