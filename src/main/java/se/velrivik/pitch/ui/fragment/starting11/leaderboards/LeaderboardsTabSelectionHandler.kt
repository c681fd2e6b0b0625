package se.velrivik.pitch.ui.fragment.starting11.leaderboards

import repository.RepositoryHelper
import schedulers.UiSchedulers
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment.LeaderboardsTab
import starting11.LeaderboardUserRankHandler
import starting11.LeaderboardUserRankObserver
import subscribers.subscribeBy
import workers.WorkerSchedulers

/**
 * Called with the newly selected tab. Null or any tab not listed below does nothing.
 */
class LeaderboardsTabSelectionHandler(private val fragment: SeasonLeaderboardsFragment) : (LeaderboardsTab?) -> Unit {
    override fun invoke(selected: LeaderboardsTab?) {
        when (selected) {
            LeaderboardsTab.STARTING_11 -> fragment.leaderboardViewModel.run {
                // The repository call runs on the io scheduler and the result is delivered on the
                // main thread. Each tab stores its subscription under its own key.
                putDisposable(
                    "s11_user_rank",
                    RepositoryHelper.getSquad(seasonId)
                        .subscribeOn(WorkerSchedulers.io)
                        .observeOn(UiSchedulers.mainThread())
                        .subscribeBy(onSuccess = LeaderboardUserRankObserver(this))
                )
            }
            LeaderboardsTab.SCORE_PREDICTOR -> fragment.leaderboardViewModel.run {
                putDisposable(
                    "score_predictor_user_rank",
                    miveTixRepository.userRank()
                        .subscribeOn(WorkerSchedulers.io)
                        .observeOn(UiSchedulers.mainThread())
                        .subscribeBy(onSuccess = LeaderboardUserRankHandler(this))
                )
            }
            else -> {}
        }
    }
}
