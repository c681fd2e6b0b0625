/*
 * Posts each received player as the favorite player, delivered to observers on the main thread.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Player

class SelectedPlayerPublisher(private val viewModel: FavoritePlayerViewModel) : (Player) -> Unit {
    override fun invoke(it: Player) {
        viewModel.favoritePlayer.postValue(it)
    }
}
