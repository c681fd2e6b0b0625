/*
 * Builds the navigation request for the global social action, carrying a poll id, a quiz id, a
 * discuss flag and a page type. The ids default to -1L, the flag to false and the page type to
 * UNANSWERED. The arguments getter writes a fresh Bundle on each read, and all four values take
 * part in equality and hashing.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.social.SocialPagerFragment.SocialPageType
import java.io.Serializable

public class SocialAction(
  public val pollId: Long = -1L,
  public val quizId: Long = -1L,
  public val toDiscuss: Boolean = false,
  public val pageType: SocialPageType = SocialPageType.UNANSWERED,
) : NavDirections {
  override public val actionId: Int = R.id.action_global_to_social

  @Suppress("CAST_NEVER_SUCCEEDS")
  override public val arguments: Bundle
    get() {
      val result = Bundle()
      result.putLong("pollId", this.pollId)
      result.putLong("quizId", this.quizId)
      result.putBoolean("toDiscuss", this.toDiscuss)
      // The page type is stored as a Parcelable when its class implements Parcelable, otherwise as
      // a Serializable; if it is neither, the "pageType" key is left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(SocialPageType::class.java)) {
        result.putParcelable("pageType", this.pageType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SocialPageType::class.java)) {
        result.putSerializable("pageType", this.pageType as Serializable)
      }
      return result
    }

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SocialAction) return false
    if (this.pollId != other.pollId) return false
    if (this.quizId != other.quizId) return false
    if (this.toDiscuss != other.toDiscuss) return false
    if (this.pageType != other.pageType) return false
    return true
  }

  override public fun hashCode(): Int {
    // Each field is folded in with the usual multiply-by-31 step, in the same order in which
    // equals compares them.
    var result = pollId.hashCode()
    result = 31 * result + quizId.hashCode()
    // The flag adds 1 when true and 0 when false.
    result = 31 * result + (if (toDiscuss) 1 else 0)
    result = 31 * result + pageType.hashCode()
    return result
  }

  override public fun toString(): String =
      "ActionGlobalToSocial(pollId=${pollId}, quizId=${quizId}, toDiscuss=${toDiscuss}, pageType=${pageType})"
}
