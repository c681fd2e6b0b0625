/*
 * Rebuilds the leaderboards screen's required selectedTab argument from a navigation Bundle. It
 * fails with an exception instead of falling back to a default when the key is absent or holds
 * null.
 */
package se.velrivik.pitch.ui.fragment.starting11.leaderboards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment.LeaderboardsTab

data class SeasonLeaderboardsFragmentArgs(
  val selectedTab: LeaderboardsTab
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SeasonLeaderboardsFragmentArgs {
      // The class loader is set before reading, so a Parcelable tab can be rebuilt with this app's
      // classes.
      bundle.setClassLoader(SeasonLeaderboardsFragmentArgs::class.java.classLoader)
      val __selectedTab : LeaderboardsTab?
      if (bundle.containsKey("selectedTab")) {
        // Parcelable and Serializable values are both read with the untyped get and cast, so one
        // path covers either way the value was stored.
        if (Parcelable::class.java.isAssignableFrom(LeaderboardsTab::class.java) ||
            Serializable::class.java.isAssignableFrom(LeaderboardsTab::class.java)) {
          __selectedTab = bundle.get("selectedTab") as LeaderboardsTab?
        } else {
          throw UnsupportedOperationException(LeaderboardsTab::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected apart from a missing key, with its own
        // message.
        if (__selectedTab == null) {
          throw IllegalArgumentException("Argument \"selectedTab\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedTab\" is missing and does not have an android:defaultValue")
      }
      // By this point __selectedTab is proven non-null, so it passes where a non-null
      // LeaderboardsTab is required.
      return SeasonLeaderboardsFragmentArgs(__selectedTab)
    }
  }
}
