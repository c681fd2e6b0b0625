package app.tortavo

import app.feed2.SportsDataRepository
import app.paging.PageSource
import app.paging.VariantRepository
import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.utils.GoztepeFlavor

class TeamPlayersPagingSource(val teamsRepository: SportsDataRepository) : VariantRepository<Player>(GoztepeFlavor.INSTANCE.flavorKey()) {

    /**
     * The default key maps to squad storage and womenKey to the women squad; other variants get
     * null. If both keys are equal, squad storage wins.
     */
    override fun getSource(): PageSource<Player>? {
        val v = currentVariant
        return if (v == GoztepeFlavor.INSTANCE.flavorKey()) teamsRepository.squadLocalStorage
        else if (v == GoztepeFlavor.womenKey) teamsRepository.womenSquadLocalStorage
        else null
    }

    override fun loadPages(): Single<List<Player>> =
            teamsRepository.getPlayers(currentVariant).map(PlayersExtractor)

    /**
     * Drops the response wrapper and keeps only its player list.
     */
    object PlayersExtractor : (DataResponse<Player>) -> List<Player> {
        override fun invoke(p1: DataResponse<Player>): List<Player> =
                p1.data
    }

}
