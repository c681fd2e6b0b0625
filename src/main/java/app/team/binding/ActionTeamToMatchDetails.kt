/*
 * Describes the navigation from the team screen to match details. The data class holds the
 * arguments, and the Navigation component reads actionId and the arguments Bundle when the object
 * is passed to navigate.
 */
package app.team.binding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

data class ActionTeamToMatchDetails(
        val matchId: Long,
        val apiVariant: String,
        val showKeyboard: Boolean,
        val cameFromTeamTab: Boolean,
        val commentId: Long,
        val pollId: Long,
        val userId: String,
        val positionDelta : Long,
        val tabType : String?,
) : NavDirections {
    override val actionId: Int = R.id.action_team_to_matchDetails

    /**
     * Builds a new Bundle on each read, keyed by the property names; a null tabType is stored as a
     * null string entry.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("matchId", this@ActionTeamToMatchDetails.matchId)
            putBoolean("showKeyboard", this@ActionTeamToMatchDetails.showKeyboard)
            putBoolean("cameFromTeamTab", this@ActionTeamToMatchDetails.cameFromTeamTab)
            putLong("commentId", this@ActionTeamToMatchDetails.commentId)
            putString("apiVariant", this@ActionTeamToMatchDetails.apiVariant)
            putLong("pollId", this@ActionTeamToMatchDetails.pollId)
            putString("userId", this@ActionTeamToMatchDetails.userId)
            putLong("positionDelta", this@ActionTeamToMatchDetails.positionDelta)
            putString("tabType", this@ActionTeamToMatchDetails.tabType)
        }
}
