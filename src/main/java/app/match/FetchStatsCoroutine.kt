/*
 * Fetches statistics for one match through the SDK and posts them to the view model's statistics
 * LiveData.
 */
package app.match

import app.sdk.SdkApi
import kotlinx.coroutines.CoroutineScope
import se.velrivik.pitch.utils.wrapClassName

class FetchStatsCoroutine(
    private val scope: CoroutineScope,
    private val statsSource: SdkApi,
    private val matchId: Long,
    private val viewModel: MatchDetailViewModel2
) {

    suspend operator fun invoke() {
        statsSource.getStatistics(matchId)
            .onSuccess { viewModel.statistics.postValue(it) }
            .onFailure {
                // A failure posts null, which replaces any earlier statistics, and then logs the
                // error message.
                viewModel.statistics.postValue(null)
                scope.wrapClassName().delegatingSink.log("Error getting match statistics ${it.message}")
            }
    }
}
