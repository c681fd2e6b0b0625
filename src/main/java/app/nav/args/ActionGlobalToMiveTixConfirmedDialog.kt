/*
 * Holds a single position offset for the global ticket-confirmed dialog action and writes it into
 * a Bundle as a Long under the key "positionDelta".
 */
package app.nav.args

import android.os.Bundle
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections

class ActionGlobalToMiveTixConfirmedDialog(
  val positionDelta: Long
) : NavDirections {
  override val actionId: Int = R.id.action_global_to_miveTixConfirmedDialog

  /**
   * The value is copied as-is with no range check, so negative or zero offsets reach the
   * destination unchanged.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("positionDelta", this.positionDelta)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionGlobalToMiveTixConfirmedDialog) return false
    if (positionDelta != other.positionDelta) return false
    return true
  }

  override fun hashCode(): Int {
    // Long.hashCode XORs the high and low words. For example, positionDelta 1 shl 32 hashes to 1,
    // the same as positionDelta 1.
    var result = positionDelta.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionGlobalToMiveTixConfirmedDialog(positionDelta=$positionDelta)"
}
