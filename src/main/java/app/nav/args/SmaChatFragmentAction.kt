/*
 * Builds the navigation request for the global action to the chat screen, carrying an actor id
 * under "actorId". It defaults to -1L when no actor is given, and that id alone decides equality
 * and hash.
 */
package app.nav.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

public class SmaChatFragmentAction(
  public val actorId: Long = -1L,
) : NavDirections {
  override public val actionId: Int = R.id.action_global_to_smaChatFragment

  override public val arguments: Bundle
    get() {
      val result = Bundle()
      result.putLong("actorId", this.actorId)
      return result
    }

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SmaChatFragmentAction) return false
    if (this.actorId != other.actorId) return false
    return true
  }

  override public fun hashCode(): Int {
    // Long.hashCode folds the high and low 32 bits together, so the default -1L hashes to 0.
    var result = actorId.hashCode()
    return result
  }

  override public fun toString(): String =
      "ActionGlobalToSmaChatFragment(actorId=${actorId})"
}
