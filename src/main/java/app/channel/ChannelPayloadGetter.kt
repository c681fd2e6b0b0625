/*
 * Unwraps a Nullable2 into a channel. A null value stays null, and any other non-null type makes
 * the cast throw.
 */
package app.channel

import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload
import se.velrivik.pitch.utils.Nullable2

object ChannelPayloadGetter : (Nullable2<*>) -> ChannelWithJoinPayload? {
    override fun invoke(payload: Nullable2<*>): ChannelWithJoinPayload? {
        return payload.value as ChannelWithJoinPayload?
    }
}
