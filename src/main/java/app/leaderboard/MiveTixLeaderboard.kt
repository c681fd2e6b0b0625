/*
 * Pages a leaderboard from MiveTixRepository, combining each page of predictions with the current
 * user's rank so entries get sequential positions and a currentUser flag. A source built by
 * createSource fetches pages. Its start-from fetch splits off the top entry and publishes it
 * through resultsRelay, which leaderboardFlow exposes without consecutive repeats. The remaining
 * entries, and every range page, are renumbered from the page number with a fixed size of ten
 * before the rank is applied.
 */
package app.leaderboard

import app.feed2.MiveTixRepository
import io.reactivex.Single
import app.feed.paging.PagedDataSourceFactory.PagedDataSource
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11Participant
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank
import se.velrivik.pitch.utils.combineLatestObservable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

class MiveTixLeaderboard(
    private val miveTixRepository: MiveTixRepository,
) : Starting11LeaderboardBase() {
    override val firstPage: Int = 1
    /**
     * A BehaviorSubject keeps the latest top entry, so a new leaderboardFlow subscriber receives
     * it at once.
     */
    private val resultsRelay = BehaviorSubject.create<Starting11Participant>()
    private val rankOffset = 1

    override val leaderboardFlow: Observable<Starting11Participant>
        get() = resultsRelay.distinctUntilChanged()

    inner class MiveTixPagingSource : PagedDataSource<Starting11Participant>(this@MiveTixLeaderboard) {
        private val pageSize = 10

        override fun fetchRange(start: Int, end: Int): Single<DataResponse<Starting11Participant>> {
            return combineLatestObservable(
                miveTixRepository.getPredictions(start, end),
                miveTixRepository.observePredictions()
            ) { dataResponse, rank ->
                dataResponse.applyRankToPage(start, rank, 0)
            }
        }

        // The first entry is published separately; the page holds the entries after it
        override fun fetchFrom(page: Int): Single<DataResponse<Starting11Participant>> {
            return combineLatestObservable(
                miveTixRepository.getPredictions(firstPage, page),
                miveTixRepository.observePredictions()
            ) { dataResponse, rank ->
                dataResponse.data.firstOrNull()?.let { resultsRelay.onNext(it.applyRank(rank)) }
                // Example: entries A, B, C become B, C. With firstPage 1 and offset 1, B gets
                // position 2 and C gets 3, leaving the first slot to A. A keeps the position it
                // arrived with.
                dataResponse.copy(data = dataResponse.data.drop(rankOffset))
                    .applyRankToPage(firstPage, rank, rankOffset)
            }
        }

        fun Starting11Participant.applyRank(rank: Starting11UserRank) : Starting11Participant {
            // An entry at position 0 counts as first, so it matches a rank of 1. In every case the
            // points must also be equal for the entry to be flagged as the current user.
            val firstPlace = position == 0 && rank.position == 1
            return copy(
                currentUser = (rank.position == position || firstPlace) && rank.points == points,
            )
        }

        // Position is (start - 1) * 10 + i + offset + 1. For start 3, index 4 and offset 0, that
        // gives 20 + 4 + 0 + 1 = 25.
        fun DataResponse<Starting11Participant>.applyRankToPage(
            start: Int,
            rank: Starting11UserRank,
            offset: Int
        ) = copy(data = data.mapIndexed { i, it ->
            it.copy(position = (start - 1) * pageSize + i + offset + 1)
        }.map { it.applyRank(rank) })
    }
    override fun createSource(): PagedDataSource<Starting11Participant> = MiveTixPagingSource()
}
