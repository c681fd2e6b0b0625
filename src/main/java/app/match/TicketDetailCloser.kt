/*
 * When invoked, this saves the captured ticket through the view model.
 */
package app.match

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

class TicketDetailCloser(
    private val ticket: TicketDetailUiModel,
    private val viewModel: TicketViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.saveTicket(ticket)
    }
}
