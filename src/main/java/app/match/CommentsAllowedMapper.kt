package app.match

import androidx.lifecycle.MediatorLiveData
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.isHideCommentsEnabled

class CommentsAllowedMapper(
    private val result: MediatorLiveData<Boolean>,
    private val viewModel: MatchDetailViewModel2
) : Function1<Match, Unit> {

    /**
     * Posts to [result] whether comments are allowed for the selected tab.
     */
    override fun invoke(input: Match) {
        // No selected tab counts as CLUB_COMMENTS, which always allows comments.
        val tab = viewModel.selectedTab.value ?: MatchDetailViewModel2.MatchTab.CLUB_COMMENTS
        // Only SUPPORTER_COMMENTS can block comments, and only with the flag on.
        val commentsAllowed = !isHideCommentsEnabled() || tab != MatchDetailViewModel2.MatchTab.SUPPORTER_COMMENTS
        result.postValue(commentsAllowed)
    }

}
