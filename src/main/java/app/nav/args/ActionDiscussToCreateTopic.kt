/*
 * Builds the argument Bundle for a navigation action that carries an optional Feed topic, which
 * defaults to null.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import com.ajansnaber.goztepe.R
import java.io.Serializable
import androidx.navigation.NavDirections
import se.velrivik.pitch.model.entities.response.Feed

data class ActionDiscussToCreateTopic(
  val topic: Feed? = null
) : NavDirections {
  override val actionId: Int = R.id.action_discuss_to_createTopic

  override val arguments: Bundle get() {
    val result = Bundle()
    // Whether Feed is Parcelable or Serializable decides which Bundle put method is used; if it is
    // neither, no "topic" key is written.
    if (Parcelable::class.java.isAssignableFrom(Feed::class.java)) {
      result.putParcelable("topic", this.topic as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Feed::class.java)) {
      result.putSerializable("topic", this.topic as Serializable?)
    }

    return result
  }
}
