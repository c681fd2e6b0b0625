/*
 * Pages a leaderboard from Starting11Repository, combining each fetched page with the user's rank
 * from getUserRank. Entries get renumbered positions and a currentUser flag. The start-from fetch
 * sends its first entry to resultsRelay, which leaderboardFlow exposes without consecutive
 * repeats, and returns only the remaining entries. Range fetches keep every entry and number them
 * from the start page, with a page size of ten.
 */
package app.leaderboard

import app.feed2.Starting11Repository
import io.reactivex.Single
import app.feed.paging.PagedDataSourceFactory.PagedDataSource
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11Participant
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank
import se.velrivik.pitch.utils.combineLatestObservable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

class Starting11RepositoryLeaderboard(private val starting11Repository:Starting11Repository)  : Starting11LeaderboardBase() {
    override val firstPage: Int = 1
    /**
     * The latest top participant is held here and replayed to each new leaderboardFlow subscriber.
     */
    private val resultsRelay = BehaviorSubject.create<Starting11Participant>()
    private val rankOffset = 1

    override val leaderboardFlow: Observable<Starting11Participant> get() = resultsRelay.distinctUntilChanged()

    inner class Starting11PagingSource : PagedDataSource<Starting11Participant>(this@Starting11RepositoryLeaderboard) {
        private val pageSize = 10
        override fun fetchRange(start: Int, end: Int): Single<DataResponse<Starting11Participant>> {
            return combineLatestObservable(
                starting11Repository.getPage(start, end),
                starting11Repository.getUserRank()
            ) { dataResponse, rank ->
                dataResponse.applyRankToPage(start, rank, 0)
            }
        }

        // The first entry is published separately; the page holds the entries after it
        override fun fetchFrom(page: Int): Single<DataResponse<Starting11Participant>> {
            return combineLatestObservable(
                starting11Repository.getPage(firstPage, page),
                starting11Repository.getUserRank()
            ) { dataResponse, rank ->
                dataResponse.data.firstOrNull()?.let { resultsRelay.onNext(it.applyRank(rank)) }
                // Dropping the first entry and passing offset 1 shifts numbering by one. With
                // firstPage 1, the second fetched entry gets (0) * 10 + 0 + 1 + 1 = 2.
                dataResponse.copy(data = dataResponse.data.drop(rankOffset))
                    .applyRankToPage(firstPage, rank, rankOffset)
            }
        }

        fun Starting11Participant.applyRank(rank: Starting11UserRank) : Starting11Participant {
            // Position 0 is treated as matching rank 1. A match also needs equal points, so a tie
            // in position alone does not flag the user.
            val firstPlace = position == 0 && rank.position == 1
            return copy(
                currentUser = (rank.position == position || firstPlace) && rank.points == points,
            )
        }

        // For start 2, index 0 and offset 0, the position is 10 + 0 + 0 + 1 = 11, the first slot
        // of the second ten-entry page.
        fun DataResponse<Starting11Participant>.applyRankToPage(
            start: Int,
            rank: Starting11UserRank,
            offset: Int
        ) = copy(data = data.mapIndexed { i, it ->
            it.copy(position = (start - 1) * pageSize + i + offset + 1)
        }.map { it.applyRank(rank) })
    }
    override fun createSource(): PagedDataSource<Starting11Participant> = Starting11PagingSource()
}
