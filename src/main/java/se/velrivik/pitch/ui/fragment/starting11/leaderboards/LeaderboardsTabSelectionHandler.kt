/*
 * Reacts to a leaderboard tab being chosen by starting a one-shot user-rank fetch for that tab.
 * The fetch runs on an IO thread, and its result is delivered on the main thread to a handler
 * built around the fragment's leaderboardViewModel. Each subscription is handed to that view model
 * through putDisposable under a key of its own per tab, so the two tabs' requests are tracked
 * apart.
 */
package se.velrivik.pitch.ui.fragment.starting11.leaderboards

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment.LeaderboardsTab
import starting11.LeaderboardUserRankHandler
import starting11.LeaderboardUserRankObserver

class LeaderboardsTabSelectionHandler(private val fragment: SeasonLeaderboardsFragment) : (LeaderboardsTab?) -> Unit {
    override fun invoke(selected: LeaderboardsTab?) {
        when (selected) {
            // Inside run, this is the view model, so starting11Repository and formatter are its
            // members and the success handler receives the view model itself.
            LeaderboardsTab.STARTING_11 -> fragment.leaderboardViewModel.run {
                putDisposable(
                    "s11_user_rank",
                    starting11Repository.getUserRank()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onSuccess = LeaderboardUserRankObserver(this))
                )
            }
            LeaderboardsTab.SCORE_PREDICTOR -> fragment.leaderboardViewModel.run {
                putDisposable(
                    "score_predictor_user_rank",
                    formatter.observePredictions()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onSuccess = LeaderboardUserRankHandler(this))
                )
            }
            else -> {}
        }
    }
}
