/*
 * Wraps a list of table entries in a BasketballTable titled with the basketball_super_league
 * string resource, read through the view model's app context. An empty list still yields a table
 * here, and BasketballTableViewModel filters it out afterwards.
 */
package app.match

import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry

class TableBuilder(
    private val viewModel: BasketballTableViewModel
) : (List<BasketballTableEntry>) -> BasketballTable {

    override fun invoke(list: List<BasketballTableEntry>): BasketballTable {
        return BasketballTable(
            viewModel.appContext.getString(R.string.basketball_super_league),
            list
        )
    }
}
