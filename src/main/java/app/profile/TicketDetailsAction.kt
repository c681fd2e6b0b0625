/*
 * Navigation directions from the profile to the ticket details. They pass an optional ticket array
 * and the index of the ticket to show, which is -1 by default.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

data class TicketDetailsAction(
    val tickets: Array<TicketDetailUiModel>? = null,
    val currentTicketIndex: Int = -1
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_profile_to_ticket_details

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() = Bundle().apply {
            // The cast relies on the ticket model being Parcelable; null tickets put a null array
            // under the key.
            putParcelableArray(TICKETS_KEY, tickets as Array<Parcelable>?)
            putInt(CURRENT_TICKET_INDEX_KEY, currentTicketIndex)
        }

    override fun toString(): String =
        "ActionProfileToTicketDetails(tickets=${tickets.contentToString()}, currentTicketIndex=$currentTicketIndex)"

    companion object {
        private const val TICKETS_KEY = "tickets"
        private const val CURRENT_TICKET_INDEX_KEY = "currentTicketIndex"
    }
}
