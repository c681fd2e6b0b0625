/*
 * Maps each incoming ViewState to the state the team fragment shows and posts it to
 * fragment.stateLiveData.
 */
package app.team.binding

import app.state.ContentState
import app.state.ErrorState
import app.state.ViewState
import se.velrivik.pitch.ui.fragment.team.BasketballTeamFragment

class ContentStateUpdater(
    private val fragment: BasketballTeamFragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val state = p1 as ViewState
        // A non-error state becomes ContentState once items has at least one entry. An ErrorState,
        // a null list or an empty list passes the state through unchanged.
        val currentState = if (fragment.viewModel.items.value.isNullOrEmpty() == false && state !is ErrorState)
            ContentState
        else state
        fragment.stateLiveData.postValue(currentState)
    }
}
