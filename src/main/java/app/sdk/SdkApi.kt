package app.sdk

import app.events.Lineups
import app.events.MatchDetails
import app.events.Period
import app.events.Statistics

/** The match statistics service as the match screens read it; each call gives a failed Result on error. */
interface SdkApi {
    suspend fun getMatchDetails(matchId: Long): Result<MatchDetails>
    suspend fun getStatistics(matchId: Long): Result<Statistics>
    suspend fun getPeriods(matchId: Long): Result<List<Period>>
    suspend fun getLineups(matchId: Long): Result<Lineups>
}
