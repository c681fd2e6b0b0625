/*
 * Callable that posts each user rank it receives to LeaderboardViewModel.userRank, from any
 * thread.
 */
package starting11

import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank

class LeaderboardUserRankObserver(private val viewModel: LeaderboardViewModel): (Starting11UserRank) -> Unit{
    override fun invoke(it: Starting11UserRank) =
        viewModel.userRank.postValue(it)
}
