/*
 * Navigation arguments holding an optional array of ticket models and the index of the current
 * one, with null and -1 as defaults. fromBundle rebuilds them from a Bundle, setting the class
 * loader first so the parcelable tickets can be unmarshalled. Equality, hashing and toString treat
 * the array by content rather than by reference, so two instances with equal tickets at the same
 * index compare equal.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavArgs
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel

class TicketDetailsArgs(
    val tickets: Array<out TicketDetailUiModel>? = null,
    val currentTicketIndex: Int = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketDetailsArgs {
            val tickets = if (bundle.apply { classLoader = TicketDetailsArgs::class.java.classLoader }.containsKey("tickets")) {
                val ticketsParcelable = bundle.getParcelableArray("tickets")
                // Each parcelable is cast to TicketDetailUiModel, so an element of another type
                // throws; a key that holds a null array gives null tickets.
                ticketsParcelable?.map { it as TicketDetailUiModel }?.toTypedArray()
            } else {
                null
            }
            return TicketDetailsArgs(
                tickets,
                if (bundle.containsKey("currentTicketIndex")) bundle.getInt("currentTicketIndex") else -1
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null || other !is TicketDetailsArgs) {
            return false
        }

        if (!tickets.contentEquals(other.tickets)) {
            return false
        }

        if (currentTicketIndex != other.currentTicketIndex) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = tickets?.contentHashCode() ?: 0
        result = 31 * result + currentTicketIndex
        return result
    }

    override fun toString(): String {
        return "TicketDetailsFragmentArgs(tickets=${tickets.contentToString()}, currentTicketIndex=$currentTicketIndex)"
    }
}
