/*
 * Forwards a ticket detail model to the ticket screen's view model for saving. The untyped
 * argument must be a TicketDetailUiModel, or the cast throws.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

class TicketModelHandler(fragment: TicketDetailsFragment): (Any?) -> Unit {
    private val fragment: TicketDetailsFragment = fragment

    override fun invoke(ticketDetailUiModel: Any?) {
        this.fragment.viewModel.saveTicket(ticketDetailUiModel as TicketDetailUiModel)
    }

}
