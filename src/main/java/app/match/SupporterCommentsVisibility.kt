/*
 * Maps the selected match tab to a visibility flag. The flag is false only when hide-comments is
 * enabled and the tab is SUPPORTER_COMMENTS; any other combination posts true.
 */
package app.match

import androidx.lifecycle.MediatorLiveData
import se.velrivik.pitch.utils.isHideCommentsEnabled

class SupporterCommentsVisibility(
    val accessLiveData: MediatorLiveData<Boolean>, 
    viewModel: MatchDetailViewModel2
) : Function1<MatchDetailViewModel2.MatchTab, Unit> {
    override fun invoke(tab: MatchDetailViewModel2.MatchTab) {
        accessLiveData.postValue(
            !isHideCommentsEnabled() || tab != MatchDetailViewModel2.MatchTab.SUPPORTER_COMMENTS
        )
    }
}
