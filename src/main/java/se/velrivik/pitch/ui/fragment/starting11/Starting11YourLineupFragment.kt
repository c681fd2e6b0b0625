/*
 * Shows a user's Starting 11 lineup for one match. When the binding is created, it asks the
 * activity-scoped MatchDetailViewModel2 to load the formation and the match score. Once the view
 * exists, it draws each formation that is emitted on the field view. The match, user and lineup
 * type come from navigation arguments, and the user falls back to the logged-in user. If neither
 * gives an id, nothing is loaded. Formations are cleaned up when the view is destroyed.
 */
package se.velrivik.pitch.ui.fragment.starting11

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import app.databinding.Starting11LineupBinding
import app.match.MatchDetailViewModel2
import app.starting11.Starting11YourLineupFragmentArgs
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.starting11.Starting11Formation
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11LineupType
import se.velrivik.pitch.ui.custom.starting11.Starting11FieldView
import se.velrivik.pitch.utils.TeamConfig
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView
import starting11.BannerViewModel

class Starting11YourLineupFragment : BaseBindingFragment<Starting11LineupBinding>(R.layout.layout_s11_your_lineup_result) {

    val lineupViewModel = activityViewModels<MatchDetailViewModel2>()
    val sharedViewModel = activityViewModels<BannerViewModel>()

    private val lineupArgs by navArgs<Starting11YourLineupFragmentArgs>()
    /**
     * Defaults to USER when the navigation argument is absent.
     */
    val lineupType = lazy { lineupArgs.type ?: Starting11LineupType.USER }
    val teamId = lazy { lineupArgs.matchId }
    val userId = lazy { lineupArgs.userId ?: CurrentUser.getCurrentUser()?.id?.toString() }
    val locale = TeamConfig.apiVariant()

    override fun onBindingCreated(binding: Starting11LineupBinding, savedInstanceState: Bundle?) {
        // Skips both loads when no user id is available, for example when the argument is null and
        // nobody is logged in.
        userId.value?.let { userId ->
            lineupViewModel.value.loadStarting11Formation(teamId.value, userId, locale)
            lineupViewModel.value.loadStarting11MatchScore(teamId.value, userId, lineupType.value)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeFragmentView(lineupViewModel.value.starting11Formation, this) { formation ->
            view.findViewById<Starting11FieldView>(R.id.formation)!!.setFormation(formation, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        Starting11Formation.cleanupFormations()
    }
}
