/*
 * Describes one navigation action that carries an `actorId` of type Long, which defaults to -1
 * when the caller gives none.
 */
package app.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

data class ActionChatsListFragmentToSmaChatFragment(
    val actorId: Long = -1
) : NavDirections {
    override val actionId = R.id.action_chatsListFragment_to_smaChatFragment
    /**
     * A custom getter builds a new Bundle on each read and stores `actorId` under the "actorId"
     * key.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("actorId", this.actorId)
            return result
        }
}
