package app.feed2

import api.ClubApi
import api.PitchApi2
import app.channel.ChannelRepository
import app.rx.ErrorFallback
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.starting11.Starting11Formation
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11Participant
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank
import se.velrivik.pitch.utils.TeamConfig

class Starting11Repository(
    val apiV5: PitchApi2,
    val apiWithTeamSlug: ClubApi,
    val socketRepository: ChannelRepository,
    val gson: Gson
) {
        /**
         * Reads the current team's apiVariant on every call, so a team change applies without
         * rebuilding this repository.
         */
        fun getPage(page: Int, size: Int): Single<DataResponse<Starting11Participant>> {
            return apiWithTeamSlug.getStarting11Leaderboard(TeamConfig.current.apiVariant(), page, size)
        }

        fun getUserRank(): Single<Starting11UserRank> {
            val apiVariant = TeamConfig.current.apiVariant()
            val matchesObservable = apiWithTeamSlug.getStarting11UserRank(apiVariant)
            // Errors are replaced by ErrorFallback's value, so subscribers receive an item instead
            // of an error.
            return matchesObservable.onErrorReturn(ErrorFallback())
        }

    /** Whether the club channel lists the team [apiVariant] among those playing Starting 11. */
    fun observeStarting11Enabled(apiVariant: String): Observable<Boolean> =
        socketRepository.observePrimaryChannel.map(StartingElevenTeamMatcher(this, apiVariant))

    /** The formation of the lineup [userId] picked for [matchId], its places holding the squad's players picked. */
    fun getFormation(matchId: Long, userId: String?, apiVariant: String): Single<Starting11Formation> =
        apiV5.getStarting11Lineup(matchId, userId.orEmpty()).flatMap { lineup ->
            apiWithTeamSlug.getPlayers(apiVariant, null).map { LineupPlayerBinder(lineup)(it.data)!! }
        }

    /** The points the lineup of [userId] for [matchId] scored (0 before the match is scored). */
    fun getMatchScore(matchId: Long, userId: String?): Single<Int> =
        apiV5.getStarting11Lineup(matchId, userId.orEmpty()).map { it.overallScore.toInt() }
}
