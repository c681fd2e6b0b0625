package app.nav.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

/**
 * Builds the navigation request for the global action to the stream-ended screen. It carries the
 * same position, id and story item id as the stories list action, with the same -1 defaults and
 * Bundle keys. Only its action id and toString label differ.
 */
public class StreamEndedAction(
  public val position: Int = -1,
  public val id: Long = -1L,
  public val storyItemId: Long = -1L,
) : NavDirections {
  override public val actionId: Int = R.id.action_global_to_stream_ended

  override public val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("position", this.position)
      result.putLong("id", this.id)
      result.putLong("storyItemId", this.storyItemId)
      return result
    }

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The type check means a stories list action with identical values is never equal to this one.
    if (other !is StreamEndedAction) return false
    if (this.position != other.position) return false
    if (this.id != other.id) return false
    if (this.storyItemId != other.storyItemId) return false
    return true
  }

  override public fun hashCode(): Int {
    // For position 2, id 5 and storyItemId 7, the hash runs 2, then 62 + 5 = 67, then 2077 + 7 =
    // 2084.
    var result = position
    result = 31 * result + id.hashCode()
    result = 31 * result + storyItemId.hashCode()
    return result
  }

  override public fun toString(): String =
      "ActionGlobalToStreamEnded(position=${position}, id=${id}, storyItemId=${storyItemId})"
}
