package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment.LeaderboardsTab

/** From the profile to the season leaderboards, opened on the given tab. */
data class ProfileToSeasonLeaderboardsAction(
    val selectedTab: LeaderboardsTab
) : NavDirections {
    override val actionId: Int = R.id.action_profile_to_season_leaderboards_fragment

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("selectedTab", selectedTab) }
}
