/*
 * Translates lineup events from the sports data repository into the match detail view model's
 * starting-eleven state.
 */
package app.match

import app.feed2.SportsDataRepository
import se.velrivik.pitch.model.entities.Starting11

class LineupEventHandler(private val viewModel: MatchDetailViewModel2) : (SportsDataRepository.StartingEvent) -> Unit {
    override fun invoke(it: SportsDataRepository.StartingEvent) {
        // Only NoChangeEvent marks completion. The other two replace starting11 without
        // touching starting11Completed.
        when (it) {
            is SportsDataRepository.Starting11ExistEvent -> {
                // Starting11(true) when a lineup exists and Starting11(false) on reset, posted so
                // observers receive it on the main thread.
                viewModel.starting11.postValue(Starting11(true))
            }
            is SportsDataRepository.ResetEvent -> {
                viewModel.starting11.postValue(Starting11(false))
            }
            is SportsDataRepository.NoChangeEvent -> {
                viewModel.starting11Completed.postValue(true)
            }
        }
    }
}
