/*
 * Shared stateless mapper that converts each TicketDetailResponse through its toUiModel extension.
 */
package app.feed2

import se.velrivik.pitch.model.entities.ticket.api.TicketDetailResponse
import se.velrivik.pitch.model.entities.ticket.model.toUiModel

internal object TicketDetailMapper : Function1<TicketDetailResponse, Any?> {
    override fun invoke(it: TicketDetailResponse): Any? {
        return it.toUiModel()
    }
}
