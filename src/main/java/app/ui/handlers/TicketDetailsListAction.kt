/*
 * On each list update, scrolls the ticket list to the index from the navigation arguments,
 * ignoring the list itself; -1 means no scroll.
 */
package app.ui.handlers

import app.databinding.TicketDetailsBinding
import se.velrivik.pitch.ui.fragment.TicketDetailsFragment

class TicketDetailsListAction(val ticketFragment: TicketDetailsFragment, val ticketBinding: TicketDetailsBinding) : (List<Any>) -> Unit{

    override fun invoke(it: List<Any>) {
        val currentTicketIndex: Int = ticketFragment.navArgs.currentTicketIndex
        if (currentTicketIndex != -1) ticketBinding.recyclerView.scrollToPosition(currentTicketIndex)
    }
}
