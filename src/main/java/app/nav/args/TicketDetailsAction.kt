/*
 * Builds the navigation request for the global action to the ticket details screen, carrying an
 * optional array of tickets and the index of the current one. Both go into the Bundle, and both
 * are compared by content.
 */
package app.nav.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

public class TicketDetailsAction(
  public val tickets: Array<TicketDetailUiModel>? = null,
  public val currentTicketIndex: Int = -1,
) : NavDirections {
  override public val actionId: Int = R.id.action_global_to_ticketDetailsFragment

  override public val arguments: Bundle
    get() {
      val result = Bundle()
      // A null array is written as-is, so the key is present but holds null.
      result.putParcelableArray("tickets", this.tickets)
      result.putInt("currentTicketIndex", this.currentTicketIndex)
      return result
    }

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TicketDetailsAction) return false
    // contentEquals compares element by element and treats two null arrays as equal, so two
    // requests holding copies of the same tickets match.
    if (!this.tickets.contentEquals(other.tickets)) return false
    if (this.currentTicketIndex != other.currentTicketIndex) return false
    return true
  }

  override public fun hashCode(): Int {
    // A null array contributes 0, so tickets = null with the default index -1 hashes to -1.
    var result = tickets?.contentHashCode() ?: 0
    result = 31 * result + currentTicketIndex
    return result
  }

  override public fun toString(): String =
      "ActionGlobalToTicketDetailsFragment(tickets=${tickets?.contentToString()}, currentTicketIndex=${currentTicketIndex})"
}
