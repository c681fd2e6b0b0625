package app.tortavo

import app.feed2.SportsDataRepository
import app.feed2.TableEntriesMapper
import app.paging.PageSource
import app.paging.VariantRepository
import io.reactivex.Single
import se.velrivik.pitch.model.entities.team.Table
import se.velrivik.pitch.utils.GoztepeFlavor

class TablesPagingSource(val teamsRepository: SportsDataRepository) : VariantRepository<Table>(GoztepeFlavor.INSTANCE.flavorKey()) {

    /**
     * Returns null for every variant, so no local table storage is offered.
     */
    override fun getSource(): PageSource<Table>? = null

    override fun loadPages(): Single<List<Table>> =
            teamsRepository.apiV5.getTeamTables(currentVariant).map(TableEntriesMapper)

}
