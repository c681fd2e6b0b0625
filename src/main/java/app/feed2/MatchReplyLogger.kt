package app.feed2

import se.velrivik.pitch.utils.logger

internal class MatchReplyLogger(private val channel: c30.b_2, private val matchId: Long) : c30.i_2 {

    /**
     * Reply events for this match are only logged, nothing else.
     */
    override fun a(e: c30.g_2) {
        channel.logger().debug.log("Socket channel match $matchId reply event: $e")
    }
}
