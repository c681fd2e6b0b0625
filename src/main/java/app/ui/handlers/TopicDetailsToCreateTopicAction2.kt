/*
 * Navigation directions to the create-topic destination that carry an optional feed topic.
 * arguments builds a fresh Bundle on every read, and the bundle stays empty if Feed is neither
 * Parcelable nor Serializable. Equality and hashing depend only on the topic, since the action id
 * is fixed.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections
import se.velrivik.pitch.model.entities.response.Feed
import java.io.Serializable

class TopicDetailsToCreateTopicAction2(
    val topic: Feed? = null
) : NavDirections {
    override val actionId: Int = R.id.action_topicDetailsNew_to_createTopic

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first, so a Feed implementing both interfaces is stored as a
        // Parcelable; a null topic is still written under the key.
        if (Parcelable::class.java.isAssignableFrom(Feed::class.java)) {
            result.putParcelable("topic", this.topic as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Feed::class.java)) {
            result.putSerializable("topic", this.topic as Serializable?)
        }
        return result
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null || other !is TopicDetailsToCreateTopicAction2) {
            return false
        }

        if (topic != other.topic) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return topic?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionTopicDetailsNewToCreateTopic(topic=$topic)"
    }
}
