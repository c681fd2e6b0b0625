/*
 * Publishes each join payload, null included, wrapped in Nullable2 to the repository's
 * secondaryChannelSubject, so an absent channel still reaches observers.
 */
package app.channel

import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload
import se.velrivik.pitch.utils.Nullable2

class SecondaryPayloadPublisher(
        private val client: ChannelRepository
    ) : (ChannelWithJoinPayload?) -> Unit {

    override fun invoke(blargh: ChannelWithJoinPayload?) {
        client.secondaryChannelSubject.onNext(Nullable2(blargh))

    }
}
