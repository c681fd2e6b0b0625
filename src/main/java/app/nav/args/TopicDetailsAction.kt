/*
 * Builds the navigation request for the global action to the topic details screen. It carries a
 * required topic id, an optional Feed and a flag for whether to show the keyboard. None of them
 * have defaults, so every caller must pass all three. The Bundle is rebuilt on each read of the
 * arguments property.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.Feed
import java.io.Serializable

public class TopicDetailsAction(
  public val topicId: Long,
  public val topic: Feed?,
  public val showKeyboard: Boolean,
) : NavDirections {
  /**
   * Read through a getter on each access instead of being stored in a field.
   */
  override public val actionId: Int
    get() = R.id.action_global_to_topicDetailsNew

  @Suppress("CAST_NEVER_SUCCEEDS")
  override public val arguments: Bundle
    get() {
      val result = Bundle()
      result.putLong("topicId", this.topicId)
      // The Feed is written as a Parcelable or a Serializable depending on which interface its
      // class implements. The nullable casts let a null topic be stored as null, and if Feed
      // implements neither interface the "topic" key is omitted.
      if (Parcelable::class.java.isAssignableFrom(Feed::class.java)) {
        result.putParcelable("topic", this.topic as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Feed::class.java)) {
        result.putSerializable("topic", this.topic as Serializable?)
      }
      result.putBoolean("showKeyboard", this.showKeyboard)
      return result
    }

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TopicDetailsAction) return false
    if (this.topicId != other.topicId) return false
    // The topic is compared with Feed's own equals, so two distinct but equal Feed objects still
    // match.
    if (this.topic != other.topic) return false
    if (this.showKeyboard != other.showKeyboard) return false
    return true
  }

  override public fun hashCode(): Int {
    var result = topicId.hashCode()
    // A null topic contributes 0 to the hash.
    result = 31 * result + (topic?.hashCode() ?: 0)
    result = 31 * result + (if (showKeyboard) 1 else 0)
    return result
  }

  override public fun toString(): String =
      "ActionGlobalToTopicDetailsNew(topicId=${topicId}, topic=${topic}, showKeyboard=${showKeyboard})"
}
