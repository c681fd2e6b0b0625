/*
 * Navigation action whose arguments getter builds a new Bundle on every read, always holding
 * initialCardId as a Long, -1 by default.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

data class ActionProfileToMyCashlessCards(
    val initialCardId: Long = -1L
) : NavDirections {
    override val actionId = R.id.action_profile_to_my_cashless_cards

    override val arguments: Bundle
        get() = Bundle().also {
            it.putLong("initialCardId", initialCardId)
        }
}
