/*
 * Function-typed callback that passes the given Starting11Player to the fragment's view model
 * removePlayer and keeps no state of its own.
 */
package app.starting11

import se.velrivik.pitch.model.entities.starting11.Starting11Player
import se.velrivik.pitch.ui.fragment.starting11.Starting11Fragment

class PlayerSelectedHandler(private val fragment: Starting11Fragment) : (Starting11Player) -> Unit {
  override fun invoke(player: Starting11Player) {
    fragment.viewModel.removePlayer(player)
  }
}
