package app.tortavo

import app.feed2.SportsDataRepository
import app.lambdas.LambdaFunction
import app.paging.PageSource
import app.paging.VariantRepository
import reactive.u
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.utils.ClubFlavor

class TeamPlayersPagingSource(val teamsRepository: SportsDataRepository) : VariantRepository<Player>(ClubFlavor.instance.defaultKey()) {

    /**
     * The default key maps to squad storage and womenKey to the women squad; other variants get
     * null. If both keys are equal, squad storage wins.
     */
    override fun getSource(): PageSource<Player>? {
        val v = variant
        val flavor = ClubFlavor.instance
        return if (v == flavor.defaultKey()) teamsRepository.squadLocalStorage
        else if (v == flavor.womenKey) teamsRepository.womenSquadLocalStorage
        else null
    }

    override fun loadPages(): u<List<Player>> =
            teamsRepository.getPlayers(variant).i(LambdaFunction(1, PlayersExtractor))

    /**
     * Drops the response wrapper and keeps only its player list.
     */
    object PlayersExtractor : (DataResponse<List<Player>>) -> List<Player> {
        override fun invoke(p1: DataResponse<List<Player>>): List<Player> =
                p1.data
    }

}
