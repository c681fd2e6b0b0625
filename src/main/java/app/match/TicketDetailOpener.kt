/*
 * When invoked, this deletes the captured ticket through the view model.
 */
package app.match

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

class TicketDetailOpener(
    private val ticket: TicketDetailUiModel,
    private val viewModel: TicketViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteTicket(ticket)
    }
}
