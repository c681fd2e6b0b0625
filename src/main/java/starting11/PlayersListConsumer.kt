/*
 * Emits each player list on playersSource, which replays the latest list to new subscribers.
 */
package starting11

import se.velrivik.pitch.model.entities.starting11.Starting11Player

class PlayersListConsumer(private val viewModel:Starting11FormationViewModel):(List<Starting11Player>) -> Unit {
    override fun invoke(p1: List<Starting11Player>) = viewModel.playersSource.onNext(p1)
}
