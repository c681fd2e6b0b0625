/*
 * Navigation directions to the squad screen; playerId defaults to -1 and orderName to null, and
 * both go into a fresh Bundle on each read.
 */
package app.team.binding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

data class ActionTeamToSquad(
        val playerId: Long = -1L,
        val orderName: String? = null
) : NavDirections {
    override val actionId: Int = R.id.action_team_to_squad

    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("playerId", this@ActionTeamToSquad.playerId)
            putString("orderName", this@ActionTeamToSquad.orderName)
        }
}
