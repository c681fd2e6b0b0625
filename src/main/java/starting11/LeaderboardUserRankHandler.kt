/*
 * Posts each received user rank into LeaderboardViewModel.userRank for main-thread delivery.
 */
package starting11

import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank

class LeaderboardUserRankHandler(private val viewModel: LeaderboardViewModel): (Starting11UserRank) -> Unit {
    override fun invoke(i:Starting11UserRank) = viewModel.userRank.postValue(i)
}
