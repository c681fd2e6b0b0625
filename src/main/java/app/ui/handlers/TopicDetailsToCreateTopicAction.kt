/*
 * Navigation directions from topic details to topic creation, carrying an optional Feed under the
 * topic key.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import java.io.Serializable
import se.velrivik.pitch.model.entities.response.Feed

data class TopicDetailsToCreateTopicAction(val topic: Feed? = null) : NavDirections {

    override val actionId: Int = R.id.action_topicDetails_to_createTopic

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Parcelable takes precedence over Serializable; if Feed is neither, the bundle stays
            // empty, and a null topic is still written as a null entry.
            if (Parcelable::class.java.isAssignableFrom(Feed::class.java)) {
                result.putParcelable("topic", this.topic as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Feed::class.java)) {
                result.putSerializable("topic", this.topic as Serializable?)
            }
            return result
        }

    override fun toString(): String = "ActionTopicDetailsToCreateTopic(topic=$topic)"
}
