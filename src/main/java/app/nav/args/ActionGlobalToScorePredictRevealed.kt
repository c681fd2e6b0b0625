/*
 * Holds a position offset for the global score-predict-revealed action and writes it into a Bundle
 * under the key "positionDelta".
 */
package app.nav.args

import android.os.Bundle
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections

class ActionGlobalToScorePredictRevealed(
  val positionDelta: Long
) : NavDirections {
  override val actionId: Int = R.id.action_global_to_score_predict_revealed

  /**
   * A fresh Bundle is built per read and always contains the key, since the Long is non-null and
   * has no default.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("positionDelta", this.positionDelta)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionGlobalToScorePredictRevealed) return false
    if (positionDelta != other.positionDelta) return false
    return true
  }

  override fun hashCode(): Int {
    // Long.hashCode folds the 64 bits into an Int, so distinct offsets such as 0 and -1 share the
    // hash 0.
    var result = positionDelta.hashCode()
    return result
  }

  override fun toString(): String = "ActionGlobalToScorePredictRevealed(positionDelta=$positionDelta)"
}
