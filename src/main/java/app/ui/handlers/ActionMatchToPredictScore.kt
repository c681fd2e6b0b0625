/*
 * Navigation directions for the match-to-predict-score action; each read of arguments builds a
 * fresh Bundle holding both nullable logo URLs and the match id, under keys named like the
 * properties.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

data class ActionMatchToPredictScore(
    val firstTeamLogoUrl: String?,
    val secondTeamLogoUrl: String?,
    val matchId: Long,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_match_to_predictScore

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("firstTeamLogoUrl", firstTeamLogoUrl)
            putString("secondTeamLogoUrl", secondTeamLogoUrl)
            putLong("matchId", matchId)
        }
}
