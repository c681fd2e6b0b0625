/*
 * On each Unit emission, pushes NullState into the players view model's loadingState.
 */
package app.match

import app.state.NullState

class LoadingStateUpdater(private val owner: PlayersViewModel) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        owner.loadingState.onNext(NullState)
    }
}
