/*
 * Builds the navigation request for the global action to the stories list, carrying a position, an
 * id and a story item id. Each defaults to -1 when not given. All three go into the Bundle under
 * their own names and decide equality.
 */
package app.nav.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

public class StoriesListAction(
  public val position: Int = -1,
  public val id: Long = -1L,
  public val storyItemId: Long = -1L,
) : NavDirections {
  override public val actionId: Int = R.id.action_global_to_storiesList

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
    if (other !is StoriesListAction) return false
    if (this.position != other.position) return false
    if (this.id != other.id) return false
    if (this.storyItemId != other.storyItemId) return false
    return true
  }

  override public fun hashCode(): Int {
    // With all defaults the hash runs -1, then 31 * -1 + 0 = -31, then 31 * -31 + 0 = -961, since
    // -1L hashes to 0.
    var result = position
    result = 31 * result + id.hashCode()
    result = 31 * result + storyItemId.hashCode()
    return result
  }

  override public fun toString(): String =
      "ActionGlobalToStoriesList(position=${position}, id=${id}, storyItemId=${storyItemId})"
}
