/*
 * Navigation action whose arguments getter builds a new Bundle on every read, always holding
 * selectedOrderItemId as an Int, -1 by default.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

data class ActionProfileToMyWardrobe(
    val selectedOrderItemId: Int = -1
) : NavDirections {
    override val actionId = R.id.action_profile_to_myWardrobe

    override val arguments: Bundle
        get() = Bundle().also {
            it.putInt("selectedOrderItemId", selectedOrderItemId)
        }
}
