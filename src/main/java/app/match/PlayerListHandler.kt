/*
 * Emits each fetched player list to the player search view model's players stream.
 */
package app.match

import se.velrivik.pitch.model.entities.PlayerListItem

internal class PlayerListHandler(private val viewModel: PlayerSearchViewModel<PlayerListItem>) : Function1<List<PlayerListItem>, Unit> {
    override fun invoke(p1: List<PlayerListItem>) {
        viewModel.players.onNext(p1)
    }

}
