/*
 * Carries an optional topic Feed as navigation arguments and rebuilds it from a Bundle. A missing
 * "topic" key yields a null topic, which matches the constructor default.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import se.velrivik.pitch.model.entities.response.Feed
import java.io.Serializable

data class CreateTopicFragmentArgs constructor(
  val topic: Feed? = null,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateTopicFragmentArgs {
      // The class loader is set before reading so that a Parcelable Feed can be unmarshalled from
      // the bundle.
      bundle.setClassLoader(CreateTopicFragmentArgs::class.java.classLoader)
      val __topic : Feed?
      if (bundle.containsKey("topic")) {
        // This is checked at runtime: if Feed implements neither Parcelable nor Serializable, a
        // present "topic" key throws instead of being read.
        if (Parcelable::class.java.isAssignableFrom(Feed::class.java) || Serializable::class.java.isAssignableFrom(Feed::class.java)) {
          __topic = bundle.get("topic") as Feed?
        } else {
          throw UnsupportedOperationException(Feed::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __topic = null
      }
      return CreateTopicFragmentArgs(__topic)
    }
  }
}
