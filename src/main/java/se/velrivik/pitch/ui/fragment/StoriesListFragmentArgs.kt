/*
 * Navigation arguments for the stories list: a position and two ids, each read from a Bundle and
 * each defaulting to -1 when its key is absent.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoriesListFragmentArgs constructor(
  val position: Int = -1,
  val id: Long = -1,
  val storyItemId: Long = -1,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoriesListFragmentArgs {
      bundle.setClassLoader(StoriesListFragmentArgs::class.java.classLoader)
      val __position : Int
      // containsKey is checked because getInt and getLong return 0 for a missing key, which would
      // look like a valid first position or id rather than the -1 sentinel.
      if (bundle.containsKey("position")) {
        __position = bundle.getInt("position")
      } else {
        __position = -1
      }
      val __id : Long
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        __id = -1
      }
      val __storyItemId : Long
      if (bundle.containsKey("storyItemId")) {
        __storyItemId = bundle.getLong("storyItemId")
      } else {
        __storyItemId = -1
      }
      return StoriesListFragmentArgs(__position, __id, __storyItemId)
    }
  }
}
