/*
 * Describes a navigation action from the match screen to the season leaderboards that carries the
 * selected tab; the arguments Bundle is rebuilt on every read and stores the tab under the key
 * "selectedTab".
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import java.io.Serializable
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment

data class ActionMatchToSeasonLeaderboards(val selectedTab: SeasonLeaderboardsFragment.LeaderboardsTab) : NavDirections {

    override val actionId = R.id.action_match_to_season_leaderboards_fragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The checks test the declared class, so the same branch is taken on every call; a tab
            // type that is neither Parcelable nor Serializable makes every read of arguments
            // throw.
            if (Parcelable::class.java.isAssignableFrom(SeasonLeaderboardsFragment.LeaderboardsTab::class.java)) {
                bundle.putParcelable("selectedTab", this.selectedTab as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SeasonLeaderboardsFragment.LeaderboardsTab::class.java)) {
                bundle.putSerializable("selectedTab", this.selectedTab as Serializable)
            } else {
                throw UnsupportedOperationException(
                    SeasonLeaderboardsFragment.LeaderboardsTab::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }

    override fun toString(): String = "ActionMatchToSeasonLeaderboardsFragment(selectedTab=$selectedTab)"
}
