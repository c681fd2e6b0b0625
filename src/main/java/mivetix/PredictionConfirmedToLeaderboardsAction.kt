/*
 * Navigation direction from the prediction-confirmed screen to the season leaderboards, carrying
 * the tab to open. Each read of arguments builds a new Bundle holding that tab, and actionId names
 * the navigation action to take.
 */
package mivetix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import java.io.Serializable
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment

data class PredictionConfirmedToLeaderboardsAction(val selectedTab: SeasonLeaderboardsFragment.LeaderboardsTab) :
    NavDirections {
    override val arguments: Bundle get() {
        val bundle = Bundle()
        when {
            // Parcelable is checked first, so a type implementing both interfaces is stored as
            // Parcelable; an enum tab falls to the Serializable branch, since enums are
            // Serializable.
            Parcelable::class.java.isAssignableFrom(SeasonLeaderboardsFragment.LeaderboardsTab::class.java) -> {
                bundle.putParcelable("selectedTab", this.selectedTab as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(SeasonLeaderboardsFragment.LeaderboardsTab::class.java) -> {
                bundle.putSerializable("selectedTab", this.selectedTab as Serializable)
            }
            else -> {
                // The checks depend only on the class, so if neither applies, every read of
                // arguments throws.
                throw UnsupportedOperationException(SeasonLeaderboardsFragment.LeaderboardsTab::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
        return bundle
    }

    override val actionId: Int get() {
        return R.id.action_predicton_confirmed_to_leaderboards
    }

    override fun toString(): String {
        return "ActionPredictonConfirmedToLeaderboards(selectedTab=" + selectedTab + ")"
    }
}
