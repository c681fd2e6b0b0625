package app.sdk

import app.events.Lineups
import app.events.MatchDetails
import app.events.Period
import app.events.Statistics

/**
 * The football stats service's client as the match centre calls it: each call loads one thing of
 * a match by its id and gives the failure back in the Result instead of throwing.
 */
interface SdkApi {
    suspend fun getMatchDetails(matchId: Long): Result<MatchDetails>
    suspend fun getMatchPeriods(matchId: Long): Result<List<Period>>
    suspend fun getLineups(matchId: Long): Result<Lineups>
    suspend fun getStatistics(matchId: Long): Result<Statistics>
}
