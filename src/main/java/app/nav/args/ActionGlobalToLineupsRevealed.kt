/*
 * Holds one position offset for the global lineups-revealed action and writes it into a Bundle
 * under the key "positionDelta".
 */
package app.nav.args

import android.os.Bundle
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections

class ActionGlobalToLineupsRevealed(
  val positionDelta: Long
) : NavDirections {
  override val actionId: Int = R.id.action_global_to_lineups_revealed

  /**
   * No default exists, so every caller must supply positionDelta. It is written as a Long with no
   * range check.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("positionDelta", this.positionDelta)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionGlobalToLineupsRevealed) return false
    if (positionDelta != other.positionDelta) return false
    return true
  }

  override fun hashCode(): Int {
    // Equal to Long.hashCode. For example, positionDelta 0 and -1 both give 0, which is allowed
    // because `equals` still tells them apart.
    var result = positionDelta.hashCode()
    return result
  }

  override fun toString(): String = "ActionGlobalToLineupsRevealed(positionDelta=$positionDelta)"
}
