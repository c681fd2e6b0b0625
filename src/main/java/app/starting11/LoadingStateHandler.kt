package app.starting11

import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.model.entities.Starting11
import se.velrivik.pitch.ui.fragment.starting11.Starting11Fragment
import starting11.Starting11FormationViewModel

/**
 * Callback handler that, once loading completes, shows the dream team sheet and updates the shared starting eleven.
 */
class LoadingStateHandler(private val fragment: Starting11Fragment) : (Starting11FormationViewModel.Starting11Step) -> Unit {
  override fun invoke(state: Starting11FormationViewModel.Starting11Step) {
    if (state == Starting11FormationViewModel.Starting11Step.COMPLETED) {
      // The sheet opens only when a formation exists. Its match id and variant come from the
      // navigation arguments.
      if (fragment.viewModel.formation.value != null) {
        // Back first: leaving, Starting 11 empties its formation's places, which the sheet fills from the saved lineup.
        NavHostFragment.findNavController(fragment).popBackStack()
        fragment.navArgs.run {
          Starting11DreamTeamSheet.Factory.newInstance(matchId, apiVariant)
          .also { bottomSheet ->
            bottomSheet.show(fragment.parentFragmentManager, "s11_dream_team_bottom_sheet")
          }
        }
      }
      // Posted on every completed load, whether or not the sheet was shown.
      fragment.sharedViewModel.starting11.postValue(Starting11(true))
    }
  }
}
