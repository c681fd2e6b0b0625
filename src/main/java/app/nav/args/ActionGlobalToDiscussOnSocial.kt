/*
 * Bundles poll, quiz, discussion and page-type arguments for the global discuss-on-social action.
 * The three primitives are always written. pageType goes through the same
 * Parcelable-or-Serializable class check used for object arguments. Equality and hash cover all
 * four fields.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.ui.fragment.social.SocialPagerFragment.SocialPageType

/**
 * Every parameter has a default, so the action can be created with no arguments, opening the
 * UNANSWERED page with both ids at -1.
 */
class ActionGlobalToDiscussOnSocial(
  val pollId: Long = -1L,
  val quizId: Long = -1L,
  val toDiscuss: Boolean = true,
  val pageType: SocialPageType = SocialPageType.UNANSWERED
) : NavDirections {
  override val actionId: Int = R.id.action_global_to_discuss_on_social

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putBoolean("toDiscuss", this.toDiscuss)
    result.putLong("pollId", this.pollId)
    result.putLong("quizId", this.quizId)
    // If SocialPageType is an enum that is not Parcelable, it lands in the Serializable branch,
    // since Kotlin enums are Serializable. With neither interface, the key is skipped and no
    // exception is thrown.
    if (Parcelable::class.java.isAssignableFrom(SocialPageType::class.java)) {
      result.putParcelable("pageType", this.pageType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SocialPageType::class.java)) {
      result.putSerializable("pageType", this.pageType as Serializable)
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionGlobalToDiscussOnSocial) return false
    if (toDiscuss != other.toDiscuss) return false
    if (pollId != other.pollId) return false
    if (quizId != other.quizId) return false
    if (pageType != other.pageType) return false
    return true
  }

  override fun hashCode(): Int {
    // With all defaults the hash is 29791 + pageType.hashCode(). toDiscuss gives 1, both -1L ids
    // hash to 0, and the factors are 31, 961 and then 29791.
    var result = if (toDiscuss) 1 else 0
    result = 31 * result + pollId.hashCode()
    result = 31 * result + quizId.hashCode()
    result = 31 * result + pageType.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionGlobalToDiscussOnSocial(toDiscuss=$toDiscuss, pollId=$pollId, quizId=$quizId," +
      " pageType=$pageType)"
}
