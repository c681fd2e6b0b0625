/*
 * Sorts the given mutable ticket list in place by kick-off date using TicketKickOffComparator and
 * returns that same list. A list with zero or one entries is returned untouched.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

object SortTicketsByKickOff : Lambda<List<TicketDetailUiModel>>(1), Function1<MutableList<TicketDetailUiModel>, List<TicketDetailUiModel>> {
  override fun invoke(tickets: MutableList<TicketDetailUiModel>): List<TicketDetailUiModel> {
    if (tickets.size > 1) {
      tickets.sortWith(TicketKickOffComparator())
    }
    return tickets
  }
}
