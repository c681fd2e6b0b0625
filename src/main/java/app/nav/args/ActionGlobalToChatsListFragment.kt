/*
 * Wraps an optional actor id for the global chats-list action and writes it into a Bundle as a
 * Long.
 */
package app.nav.args

import android.os.Bundle
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections

/**
 * -1L stands for "no actor given", and the Bundle always receives a value, even when the caller
 * omits it.
 */
class ActionGlobalToChatsListFragment(
  val actorId: Long = -1L
) : NavDirections {
  override val actionId: Int = R.id.action_global_to_chatsListFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("actorId", this.actorId)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionGlobalToChatsListFragment) return false
    if (actorId != other.actorId) return false
    return true
  }

  override fun hashCode(): Int {
    // (-1L).hashCode() is 0, because the high and low halves cancel, so the default instance
    // hashes to 0.
    var result = actorId.hashCode()
    return result
  }

  override fun toString(): String = "ActionGlobalToChatsListFragment(actorId=$actorId)"
}
