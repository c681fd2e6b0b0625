/*
 * Adds a stream of single participants to the paged source factory, for subclasses to supply
 * alongside their pages.
 */
package app.leaderboard

import app.feed.paging.PagedDataSourceFactory
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11Participant
import io.reactivex.Observable

abstract class Starting11LeaderboardBase : PagedDataSourceFactory<Starting11Participant>() {
    abstract val leaderboardFlow: Observable<Starting11Participant>
}
