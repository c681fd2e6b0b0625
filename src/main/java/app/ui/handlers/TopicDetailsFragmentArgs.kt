/*
 * Navigation arguments for topic details: a required topicId, an optional Feed topic and a
 * showKeyboard flag defaulting to false. fromBundle reads each key in turn. It throws when topicId
 * is absent and also throws when Feed is neither Parcelable nor Serializable. The two optional
 * arguments fall back to null and false when their keys are missing.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs
import se.velrivik.pitch.model.entities.response.Feed

data class TopicDetailsFragmentArgs(
    val topicId: Long,
    val topic: Feed? = null,
    val showKeyboard: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopicDetailsFragmentArgs {
            bundle.classLoader = TopicDetailsFragmentArgs::class.java.classLoader
            val __topicId : Long
            if (bundle.containsKey("topicId")) {
                // getLong reads the stored value; a key holding another type yields 0.
                __topicId = bundle.getLong("topicId")
            } else {
                throw IllegalArgumentException("Required argument \"topicId\" is missing and does not have an android:defaultValue")
            }
            val __topic : Feed?
            if (bundle.containsKey("topic")) {
                // Checked at runtime: Feed must be Parcelable or Serializable, otherwise the
                // method throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Feed::class.java) ||
                        Serializable::class.java.isAssignableFrom(Feed::class.java)) {
                    // A present key holding null is accepted and gives a null topic, unlike
                    // premiumPath in the onboarding args.
                    __topic = bundle.get("topic") as Feed?
                } else {
                    throw UnsupportedOperationException("${Feed::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __topic = null
            }
            val __showKeyboard : Boolean
            // An absent key leaves showKeyboard false, matching the constructor default.
            if (bundle.containsKey("showKeyboard")) {
                __showKeyboard = bundle.getBoolean("showKeyboard")
            } else {
                __showKeyboard = false
            }
            return TopicDetailsFragmentArgs(__topicId, __topic, __showKeyboard)
        }
    }
}
