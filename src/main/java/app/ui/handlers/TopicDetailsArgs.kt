/*
 * Navigation arguments for the topic details screen, holding a required topic id, an optional feed
 * topic and a keyboard flag. fromBundle sets the class loader, rejects a bundle without topicId,
 * reads topic only when its key is present and defaults showKeyboard to false. equals, hashCode
 * and toString cover all three fields.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import se.velrivik.pitch.model.entities.response.Feed
import java.io.Serializable

class TopicDetailsArgs(
    val topicId: Long,

    val topic: Feed?,

    val showKeyboard: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopicDetailsArgs {
            bundle.classLoader = TopicDetailsArgs::class.java.classLoader
            if (!bundle.containsKey("topicId")) {
                throw IllegalArgumentException("Required argument \"topicId\" is missing and does not have an android:defaultValue")
            }

            val topicId = bundle.getLong("topicId")
            val topic = if (bundle.containsKey("topic")) {
                // This type check runs only when the topic key is present, so a bundle without
                // topic never reaches either exception here.
                if (!Parcelable::class.java.isAssignableFrom(Feed::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Feed::class.java)
                ) {
                    throw UnsupportedOperationException("${Feed::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A topic key mapped to null yields a null topic rather than an error.
                bundle.get("topic") as Feed?
            } else {
                null
            }

            return TopicDetailsArgs(
                topicId,
                topic,
                if (bundle.containsKey("showKeyboard")) bundle.getBoolean("showKeyboard") else false
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null || other !is TopicDetailsArgs) {
            return false
        }

        if (topicId != other.topicId) {
            return false
        }

        if (topic != other.topic) {
            return false
        }

        return showKeyboard == other.showKeyboard
    }

    override fun hashCode(): Int {
        // Example: topicId 5, a null topic and showKeyboard true give 5, then 31 * 5 + 0 = 155,
        // then 31 * 155 + 1 = 4806.
        var result = topicId.hashCode()
        result = 31 * result + (topic?.hashCode() ?: 0)
        result = 31 * result + if (showKeyboard) 1 else 0
        return result
    }

    override fun toString(): String {
        return "TopicDetailsFragmentNewArgs(topicId=$topicId, topic=$topic, showKeyboard=$showKeyboard)"
    }
}
