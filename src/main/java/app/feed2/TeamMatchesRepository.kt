package app.feed2

import api.ClubApi
import api.PitchApi2
import app.channel.ChannelRepository
import app.rx.ErrorFallback
import com.google.gson.Gson
import io.reactivex.Single
import se.velrivik.pitch.utils.TeamConfig

class TeamMatchesRepository(
    val apiV5: PitchApi2,
    val apiWithTeamSlug: ClubApi,
    val socketRepository: ChannelRepository,
    val gson: Gson
) {
    companion object {
        /**
         * Reads the current team's apiVariant on every call, so a team change applies without
         * rebuilding this repository.
         */
        fun getPage(holder: TeamMatchesRepository, page: Int, size: Int): Single<*> {
            return holder.apiWithTeamSlug.getTournamentDetails(TeamConfig.current.apiVariant(), page, size)
        }

        fun getSquad(holder: TeamMatchesRepository): Single<*> {
            val apiVariant = TeamConfig.current.apiVariant()
            val matchesObservable = holder.apiWithTeamSlug.getTeamMatches(apiVariant)
            // Errors are replaced by ErrorFallback's value, so subscribers receive an item instead
            // of an error.
            return matchesObservable.onErrorReturn(ErrorFallback())
        }
    }
}
