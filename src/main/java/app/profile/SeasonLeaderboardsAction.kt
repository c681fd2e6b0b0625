/*
 * Navigation directions from the profile to the season leaderboards, carrying which tab to open.
 * actionId is fixed when the object is created, while the Bundle is rebuilt each time arguments is
 * read.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import java.io.Serializable
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment

data class SeasonLeaderboardsAction(
    val selectedTab: SeasonLeaderboardsFragment.LeaderboardsTab
) : NavDirections {

    override val actionId: Int = R.id.action_profile_to_season_leaderboards_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        return Bundle().apply {
            // Parcelable is tried first and Serializable second. An enum tab would reach the
            // Serializable branch, and a type that matches neither throws when arguments is read.
            if (Parcelable::class.java.isAssignableFrom(SeasonLeaderboardsFragment.LeaderboardsTab::class.java)) {
                putParcelable("selectedTab", selectedTab as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SeasonLeaderboardsFragment.LeaderboardsTab::class.java)) {
                putSerializable("selectedTab", selectedTab as Serializable)
            } else {
                throw UnsupportedOperationException(
                    SeasonLeaderboardsFragment.LeaderboardsTab::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }

    override fun toString(): String =
        "ActionProfileToSeasonLeaderboardsFragment(selectedTab=$selectedTab)"
}
