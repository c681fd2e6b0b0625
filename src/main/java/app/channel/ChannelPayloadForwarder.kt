/*
 * Forwards each join payload to the emitter with onNext; ChannelFactory hands it to joinChannel
 * when the socket is already connected.
 */
package app.channel

import io.reactivex.ObservableEmitter
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

class ChannelPayloadForwarder(
        val emitter: ObservableEmitter<ChannelWithJoinPayload>
    ) : (ChannelWithJoinPayload) -> Unit {

    override fun invoke(payload: ChannelWithJoinPayload) {
        emitter.onNext(payload)
    }

}
