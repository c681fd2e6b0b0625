package app.starting11

import com.google.android.gms.internal.cast.d0_2
import se.velrivik.pitch.model.entities.Starting11
import se.velrivik.pitch.ui.fragment.starting11.Starting11Fragment
import starting11.Starting11FormationViewModel

/**
 * Callback handler that, once loading completes, shows the dream team sheet and updates the shared starting eleven.
 */
class LoadingStateHandler(private val fragment: Starting11Fragment) : (Starting11FormationViewModel.LoadingState) -> Unit {
  override fun invoke(state: Starting11FormationViewModel.LoadingState) {
    if (state == Starting11FormationViewModel.LoadingState.COMPLETED) {
      // The sheet opens only when a formation exists. Its match id and variant come from the
      // navigation arguments.
      if (fragment.viewModel.formation.value != null) {
        fragment.navArgs.run {
          Starting11DreamTeamSheet.Factory.newInstance(matchId, apiVariant)
          .also { bottomSheet ->
            bottomSheet.show(fragment.parentFragmentManager, "s11_dream_team_bottom_sheet")
          }
        }
        d0_2.h(fragment).s()
      }
      // Posted on every completed load, whether or not the sheet was shown.
      fragment.sharedViewModel.startingEleven.postValue(Starting11(true))
    }
  }
}
