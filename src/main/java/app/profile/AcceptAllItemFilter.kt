/*
 * Ticket model predicate that accepts every item. TicketItemBuilder uses it as its default
 * handler, so canHandle passes all tickets.
 */
package app.profile

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

internal object AcceptAllItemFilter : Function1<TicketDetailUiModel, Boolean> {

    override fun invoke(model: TicketDetailUiModel): Boolean {
        return true
    }
}
