/*
 * Forwards view states to the fragment's state LiveData. While the view model's refresh trigger is
 * non-empty, any non-error state is replaced with ContentState.
 */
package app.team.binding

import app.state.ContentState
import app.state.ErrorState
import app.state.ViewState
import se.velrivik.pitch.ui.fragment.team.FootballTeamFragment

class ContentStateUpdater2(
	private val fragment: FootballTeamFragment
) : ((ViewState) -> Unit) {

	override fun invoke(state: ViewState) {
		with(fragment) {
			stateLiveData.postValue(if (teamViewModel.refreshTrigger.isNotEmpty() && state !is ErrorState) ContentState else state)
		}
	}
}
