/*
 * Callback that asks the ticket details fragment's view model to delete the given ticket model.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

class TicketModelBinder(val fragment: TicketDetailsFragment) :
    Function1<TicketDetailUiModel, Unit> {
    override fun invoke(model: TicketDetailUiModel) {
        fragment.viewModel.deleteTicket(model)
    }
}
