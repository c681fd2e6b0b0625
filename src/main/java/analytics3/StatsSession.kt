/*
 * Mutable settings for sending session stats. The partner, content, session and user ids start
 * null, the method defaults to GET and headers start empty.
 */
package analytics3

import app.playback.errors.PlayerLogger
import stats.HttpMethod

class StatsSession {
    /**
     * 120000 ms is two minutes.
     */
    private val updateIntervalMs = 120000L

    private val logger = PlayerLogger(StatsSession::class.java.simpleName)

    var partnerId: Int? = null
    var contentId: Int? = null
    var sessionId: String? = null
    var userId: String? = null
    var url: String = "http://stats.player.example/SessionUpdate"
    var method: HttpMethod = HttpMethod.GET

    var headers: Map<String, String> = mapOf()

}
