/*
 * Handles a click on a table entry by navigating with the team-to-tables action. The entry is
 * ignored, so every entry opens the same screen.
 */
package se.velrivik.pitch.ui.fragment.team

import androidx.navigation.fragment.findNavController
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.TableEntry
import se.velrivik.pitch.utils.navigateSafely

internal class TableClick(private val fragment: FootballTeamFragment) : Function1<TableEntry, Unit> {

    override fun invoke(entry: TableEntry) {
        fragment.findNavController().navigateSafely(R.id.action_team_to_tables)
    }
}
