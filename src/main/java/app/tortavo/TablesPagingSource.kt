package app.tortavo

import app.feed2.SportsDataRepository
import app.feed2.TableEntriesMapper
import app.paging.PageSource
import app.paging.VariantRepository
import reactive.u
import se.velrivik.pitch.model.entities.shop.web.LambdaMapper
import se.velrivik.pitch.model.entities.team.Table
import se.velrivik.pitch.utils.ClubFlavor

class TablesPagingSource(val teamsRepository: SportsDataRepository) : VariantRepository<Table>(ClubFlavor.instance.defaultKey()) {

    /**
     * Returns null for every variant, so no local table storage is offered.
     */
    override fun getSource(): PageSource<Table>? = null

    override fun loadPages(): u<List<Table>> =
            teamsRepository.apiV5.getTables(variant).i(LambdaMapper(6, TableEntriesMapper))

}
