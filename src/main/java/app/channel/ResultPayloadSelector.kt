/*
 * Unwraps a Nullable2 into its ChannelWithJoinPayload, giving null when it holds none; other input
 * types fail the cast.
 */
package app.channel

import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload
import se.velrivik.pitch.utils.Nullable2

object ResultPayloadSelector : (Any) -> Any? {

    override fun invoke(payload: Any): Any? {
        val nullable = payload as Nullable2<*>
        return nullable.value as ChannelWithJoinPayload?
    }

}
