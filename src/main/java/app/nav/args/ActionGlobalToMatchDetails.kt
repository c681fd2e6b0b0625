/*
 * Bundles the nine arguments of the global match-details action: ids, a variant string, flags, a
 * user id, a position offset and an optional tab type. Every field is written under its own name
 * on each read of `arguments`. `equals`, `hashCode` and `toString` cover all nine fields.
 */
package app.nav.args

import android.os.Bundle
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections

/**
 * Every parameter except tabType is non-null and has no default, so callers must supply all of
 * them. tabType alone may be null.
 */
class ActionGlobalToMatchDetails(
  val matchId: Long,
  val apiVariant: String,
  val showKeyboard: Boolean,
  val cameFromTeamTab: Boolean,
  val commentId: Long,
  val pollId: Long,
  val userId: String,
  val positionDelta: Long,
  val tabType: String?
) : NavDirections {
  override val actionId: Int = R.id.action_global_to_matchDetails

  /**
   * Keys are written in a different order from the constructor; that order has no effect, since a
   * Bundle is looked up by key.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("matchId", this.matchId)
    result.putBoolean("showKeyboard", this.showKeyboard)
    result.putBoolean("cameFromTeamTab", this.cameFromTeamTab)
    result.putLong("commentId", this.commentId)
    result.putString("apiVariant", this.apiVariant)
    result.putLong("pollId", this.pollId)
    result.putString("userId", this.userId)
    result.putLong("positionDelta", this.positionDelta)
    // A null tabType is stored as a null String under "tabType", not omitted, so the key is still
    // present.
    result.putString("tabType", this.tabType)
    return result
  }

  /**
   * apiVariant, userId and tabType use String equality; the other fields are compared as
   * primitives.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionGlobalToMatchDetails) return false
    if (matchId != other.matchId) return false
    if (apiVariant != other.apiVariant) return false
    if (showKeyboard != other.showKeyboard) return false
    if (cameFromTeamTab != other.cameFromTeamTab) return false
    if (commentId != other.commentId) return false
    if (pollId != other.pollId) return false
    if (userId != other.userId) return false
    if (positionDelta != other.positionDelta) return false
    if (tabType != other.tabType) return false
    return true
  }

  /**
   * Fields are folded in constructor order, each step multiplying by 31, so swapping two fields'
   * values generally changes the hash.
   */
  override fun hashCode(): Int {
    var result = matchId.hashCode()
    result = 31 * result + apiVariant.hashCode()
    result = 31 * result + (if (showKeyboard) 1 else 0)
    result = 31 * result + (if (cameFromTeamTab) 1 else 0)
    result = 31 * result + commentId.hashCode()
    result = 31 * result + pollId.hashCode()
    result = 31 * result + userId.hashCode()
    result = 31 * result + positionDelta.hashCode()
    // A null tabType contributes 0, so it hashes as if tabType's hash were 0.
    result = 31 * result + (tabType?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ActionGlobalToMatchDetails(matchId=$matchId, apiVariant=$apiVariant," +
      " showKeyboard=$showKeyboard, cameFromTeamTab=$cameFromTeamTab, " +
      "commentId=$commentId, pollId=$pollId, userId=$userId, positionDelta=$positionDelta, " +
      "tabType=$tabType)"
}
