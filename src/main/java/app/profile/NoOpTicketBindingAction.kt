/*
 * Ticket binding callback with an empty body. TicketItemBuilder uses it as its binding action, so
 * ticket rows get no extra per-item binding work.
 */
package app.profile

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

internal object NoOpTicketBindingAction : Function4<ViewDataBinding, TicketDetailUiModel, Int, Int, Unit> {

    override fun invoke(
        binding: ViewDataBinding,
        item: TicketDetailUiModel,
        index: Int,
        currentSize: Int
    ) {

    }
}
