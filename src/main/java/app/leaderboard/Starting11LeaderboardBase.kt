package app.leaderboard

import app.feed.paging.PagedDataSourceFactory
import ow.g_2
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11Participant

/**
 * Paged participants plus a separate flow; both subclasses emit their first entry there.
 */
abstract class Starting11LeaderboardBase : PagedDataSourceFactory<Starting11Participant>() {
    abstract val leaderboardFlow: g_2<Starting11Participant>
}
