package app.match

import com.ajansnaber.goztepe.R
import app.itemlist.ItemListLabel
import io.reactivex.functions.Function4
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.Table

/**
 * Builds the team screen's rows: the latest result and the next match with "view all fixtures",
 * the first table with "view all tables", the best players, and the squad with "view whole squad".
 */
class TeamDataCombiner(private val viewModel: TeamsViewModel) :
    Function4<List<Match>, List<Table>, Map<*, *>, List<Player>, List<Any>> {

    override fun apply(fixtures: List<Match>, tables: List<Table>, best: Map<*, *>, squad: List<Player>): List<Any> {
        val items = ArrayList<Any>()
        fixtures.filter { it.isAfter }.maxByOrNull { it.kickoffAt }?.let { items.add(ItemListLabel(R.string.latest_result)); items.add(it) }
        fixtures.filter { !it.isAfter }.minByOrNull { it.kickoffAt }?.let { items.add(ItemListLabel(R.string.upcoming_match)); items.add(it) }
        items.add(viewModel.teamSelector)
        items.add(tables.first())
        items.add(viewModel.coachSelector)
        val bestPlayers = PlayersOrder.teamsFragmentItems.mapNotNull { order -> (best[order] as Player?)?.let { order to it } }
        if (bestPlayers.isNotEmpty()) items.add(TeamsViewModel.OrderedPlayerList(bestPlayers))
        if (squad.isNotEmpty()) {
            items.add(ItemListLabel(R.string.squad))
            items.add(if (squad.any { it.lineupShirtNumber != 0 }) TeamsViewModel.TopPlayersByShirtNumber(squad) else TeamsViewModel.TopPlayersByName(squad))
            items.add(viewModel.playerSelector)
        }
        return items
    }
}
