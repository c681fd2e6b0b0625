/*
 * Builds the Bundle for the global topic-details action from a topic id, an optional Feed and a
 * keyboard flag, using the same three keys as the discuss-to-topic action.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import com.ajansnaber.goztepe.R
import java.io.Serializable
import androidx.navigation.NavDirections
import se.velrivik.pitch.model.entities.response.Feed

data class ActionGlobalToTopichDetails(
  val topicId: Long,
  val topic: Feed?,
  val showKeyboard: Boolean
) : NavDirections {
  override val actionId: Int = R.id.action_global_to_topichDetails

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("topicId", this.topicId)
    // Feed's own type decides between putParcelable and putSerializable; a null topic is still
    // written as a null entry.
    if (Parcelable::class.java.isAssignableFrom(Feed::class.java)) {
      result.putParcelable("topic", this.topic as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Feed::class.java)) {
      result.putSerializable("topic", this.topic as Serializable?)
    }
    result.putBoolean("showKeyboard", this.showKeyboard)
    return result
  }
}
