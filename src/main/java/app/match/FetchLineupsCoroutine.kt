/*
 * Loads lineup data for one match on the Default dispatcher and posts it to the view model's
 * lineupData; a null result posts nothing.
 */
package app.match

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchLineupsCoroutine(
    private val viewModel: MatchDetailViewModel2,
    private val matchId: Long
) {

    suspend operator fun invoke() {
        val lineupsRepository = viewModel.notifications
        withContext(Dispatchers.Default) { lineupsRepository.getMatchLineupData(matchId) }?.let(viewModel.lineupData::postValue)
    }
}
