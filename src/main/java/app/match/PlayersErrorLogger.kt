/*
 * Logs a failed player fetch with the error message in the text and the exception attached, via
 * the view model's error logger.
 */
package app.match

import se.velrivik.pitch.model.entities.PlayerListItem
import se.velrivik.pitch.utils.wrapClassName

internal class PlayersErrorLogger(private val viewModel: PlayerSearchViewModel<PlayerListItem>) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        viewModel.wrapClassName().error.logException("Could not get players: ${p1.message}", p1)
    }

}
