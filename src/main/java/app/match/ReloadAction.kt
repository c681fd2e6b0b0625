/*
 * Fetches tickets again through the view model when invoked.
 */
package app.match

class ReloadAction(private val viewModel: TicketViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.fetchTickets()
    }
}
