/*
 * Navigation directions from the profile to the how-to-earn-points screen. They carry one card id
 * under the key initialCardId, which defaults to -1 when no card is given.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

data class MiveTixEarnPointsAction(val initialCardId: Long = -1) : NavDirections {

    override val actionId: Int get() =
        R.id.action_profile_to_score_predictor_how_to_earn_points_fragment

    override val arguments: Bundle get() {
        return Bundle().apply {
            putLong("initialCardId", initialCardId)
        }
    }

    override fun toString(): String =
        "ActionProfileToMiveTixHowToEarnPointsFragment(initialCardId=$initialCardId)"
}
