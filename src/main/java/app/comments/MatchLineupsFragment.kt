/*
 * Shows the home and away starting lineups of the match held in the activity-scoped
 * MatchDetailViewModel2. When the binding is created, the fragment starts a lineup fetch for the
 * current match. It then observes the lineup data and the match through handler objects.
 * updateLineups pushes the data into the binding and posts a FieldPlayerRefresher to each team's
 * field view with that team's starting players and badge URL.
 */
package app.comments

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.databinding.LineupFieldBinding
import app.lineup2.FieldPlayerRefresher
import app.match.MatchDetailViewModel2
import com.ajansnaber.goztepe.R
import kotlinx.coroutines.launch
import se.velrivik.pitch.model.entities.match.MatchLineupData
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView

class MatchLineupsFragment : BaseBindingFragment<LineupFieldBinding>(R.layout.fragment_match_lineups) {

    private val viewModel: MatchDetailViewModel2 by activityViewModels()

    /**
     * Lazy, so viewLifecycleOwner is read only on first access, which must happen while the
     * fragment has a view.
     */
    val homeLineupsBinder by lazy {
        SubstitutionItemBinder()
            .setItemVariableId(68)
            .setLifecycleOwner(viewLifecycleOwner)
            .build()
    }

    val awayLineupsBinder by lazy {
        SubstitutionBindingBuilder()
            .setItemVariableId(11)
            .setLifecycleOwner(viewLifecycleOwner)
            .build()
    }

    /**
     * The defaults are read from the view model at each call, so a call with no arguments uses the
     * latest lineup data and badge URLs.
     */
    fun updateLineups(
        lineupsData: MatchLineupData? = viewModel.lineupData.value,
        homeBadgeUrl: String? = viewModel.match.value?.homeTeamBadgeUrl,
        awayBadgeUrl: String? = viewModel.match.value?.awayTeamBadgeUrl
    ) {
        if (lineupsData == null) return

        val fieldBinding = binding as LineupFieldBinding
        fieldBinding.setLineupState(this)
        fieldBinding.setLineupData(lineupsData)

        val homeLineupsItems = lineupsData.home.startingPlayers
        val homeField = fieldBinding.homeField
        // post queues the refresher on the view's UI thread, so it runs after the current work
        // instead of inline.
        homeField.post(FieldPlayerRefresher(homeField, homeLineupsItems, homeBadgeUrl, false))

        val awayLineupsItems = lineupsData.away.startingPlayers
        val awayField = fieldBinding.awayField
        awayField.post(FieldPlayerRefresher(awayField, awayLineupsItems, awayBadgeUrl, false))
    }

    override fun onBindingCreated(binding: LineupFieldBinding, savedInstanceState: Bundle?) {
        val binding = binding as LineupFieldBinding
        val viewModel = viewModel

        val match = viewModel.match.value

        // The fetch starts only if the match is already loaded, and it runs in viewModelScope
        // rather than a view-bound scope.
        if (match != null) {
            val externalId = match.externalId
            viewModel.viewModelScope.launch {
                viewModel.fetchLineups(externalId)
            }
        }

        viewModel.lineupData.observeFragmentView(this, LineupDataHandler(this))
        viewModel.match.observeFragmentView(this, MatchBadgesHandler(this))
    }
}
