/*
 * Calls refresh(false) on the players paging source each time it is invoked.
 */
package app.match

class RefreshReference(private val viewModel: PlayersViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.playersPagingSource.refresh(false)
    }
}
