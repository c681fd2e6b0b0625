package app.tortavo

import app.feed2.SportsDataRepository
import app.paging.PageSource
import app.paging.VariantRepository
import io.reactivex.Single
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.GoztepeFlavor

/** The basketball team's matches per team variant; the default team keeps them on the device. */
class BasketballPagingSource(val teamsRepository: SportsDataRepository) : VariantRepository<Match>(GoztepeFlavor.current.flavorKey()) {

    override val source: PageSource<Match>?
        get() = if (currentVariant == GoztepeFlavor.current.flavorKey()) teamsRepository.basketballMatchStorage else null

    override fun loadPages(): Single<List<Match>> = teamsRepository.api.getBasketballMatches(1000, currentVariant)
}
