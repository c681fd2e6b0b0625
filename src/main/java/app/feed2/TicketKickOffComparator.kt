/*
 * Orders tickets by ascending kickOffDate through compareValues, which treats a null date as
 * earlier than any other date.
 */
package app.feed2

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel
import java.util.Comparator

class TicketKickOffComparator : Comparator<TicketDetailUiModel> {

  override fun compare(o1: TicketDetailUiModel, o2: TicketDetailUiModel): Int {
    return compareValues(o1.kickOffDate, o2.kickOffDate)
  }
}
