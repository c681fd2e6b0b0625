/*
 * Channel callback that only writes each match reply envelope to the channel's debug log.
 */
package app.feed2

import se.velrivik.pitch.utils.logger

internal class MatchReplyLogger(private val channel: org.phoenixframework.channels.Channel, private val matchId: Long) : org.phoenixframework.channels.IMessageCallback {

    override fun onMessage(e: org.phoenixframework.channels.Envelope) {
        channel.logger().debug.log("Socket channel match $matchId reply event: $e")
    }
}
