package app.tortavo

import app.feed2.SportsDataRepository
import app.paging.PageSource
import app.paging.VariantRepository
import io.reactivex.Single
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.GoztepeFlavor

/** The club's matches per team variant; the men's and women's teams keep theirs on the device. */
class MatchesPagingSource(val teamsRepository: SportsDataRepository) : VariantRepository<Match>(GoztepeFlavor.current.flavorKey()) {

    override val source: PageSource<Match>?
        get() = when (currentVariant) {
        GoztepeFlavor.current.flavorKey() -> teamsRepository.matchStorage
        GoztepeFlavor.womenKey -> teamsRepository.womenMatchStorage
        else -> null
    }

    override fun loadPages(): Single<List<Match>> = teamsRepository.getMatches(currentVariant)
}
