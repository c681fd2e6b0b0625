/*
 * Handles a click on a basketball table entry by navigating with the team-to-basketball-tables
 * action. The entry is ignored, so every entry opens the same screen.
 */
package se.velrivik.pitch.ui.fragment.team

import androidx.navigation.fragment.findNavController
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry
import se.velrivik.pitch.utils.navigateSafely

internal class BasketballTableClick(private val fragment: BasketballTeamFragment) : Function1<BasketballTableEntry, Unit> {

    override fun invoke(entry: BasketballTableEntry) {
        fragment.findNavController().navigateSafely(R.id.action_team_to_basketball_tables)
    }
}
