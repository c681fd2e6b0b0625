/*
 * Packs a topic id, an optional Feed and a keyboard flag into a Bundle for its navigation action
 * under "topicId", "topic" and "showKeyboard".
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import com.ajansnaber.goztepe.R
import java.io.Serializable
import androidx.navigation.NavDirections
import se.velrivik.pitch.model.entities.response.Feed

data class ActionDiscussToTopicDetails(
  val topicId: Long,
  val topic: Feed?,
  val showKeyboard: Boolean
) : NavDirections {
  override val actionId: Int = R.id.action_discuss_to_topicDetails

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("topicId", this.topicId)
    // A null topic is still put under "topic" when Feed is Parcelable or Serializable; the key is
    // left out only when Feed is neither.
    if (Parcelable::class.java.isAssignableFrom(Feed::class.java)) {
      result.putParcelable("topic", this.topic as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Feed::class.java)) {
      result.putSerializable("topic", this.topic as Serializable?)
    }

    result.putBoolean("showKeyboard", this.showKeyboard)
    return result
  }
}
