package app.match

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchLineupsCoroutine(
    private val viewModel: MatchDetailViewModel2,
    private val matchId: Long
) {

    /**
     * The fetch runs on Dispatchers.Default, and a null result leaves lineupData unchanged.
     */
    suspend operator fun invoke() {
        val lineupsRepository = viewModel.lineupsRepository
        withContext(Dispatchers.Default) { lineupsRepository.fetchLineupData(matchId) }?.let(viewModel.lineupData::postValue)
    }
}
