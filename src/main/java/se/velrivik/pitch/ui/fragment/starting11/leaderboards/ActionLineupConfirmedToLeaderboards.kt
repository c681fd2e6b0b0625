/*
 * Carries the leaderboard tab to open along the navigation action whose id is actionId. It packs
 * the tab into the argument Bundle under the key "selectedTab", the key that
 * SeasonLeaderboardsFragmentArgs.fromBundle reads back.
 */
package se.velrivik.pitch.ui.fragment.starting11.leaderboards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import java.io.Serializable
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment.LeaderboardsTab

data class ActionLineupConfirmedToLeaderboards(
  val selectedTab: LeaderboardsTab
) : NavDirections {
  override val actionId: Int = R.id.action_lineup_confirmed_to_leaderboards

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      // A new Bundle is built on each read of arguments, so changing one result never changes a
      // later one.
      val result = Bundle()
      // Parcelable is tested first, so a tab type that is both Parcelable and Serializable is
      // stored with putParcelable.
      if (Parcelable::class.java.isAssignableFrom(LeaderboardsTab::class.java)) {
        result.putParcelable("selectedTab", this.selectedTab as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LeaderboardsTab::class.java)) {
        result.putSerializable("selectedTab", this.selectedTab as Serializable)
      } else {
        // The type check happens only when arguments is read, not when the direction is built.
        throw UnsupportedOperationException(LeaderboardsTab::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
