/*
 * Forwards each join payload to the emitter with onNext; ChannelSubscribeOnOpen supplies it for
 * joins that waited for the socket to open.
 */
package app.channel

import io.reactivex.ObservableEmitter
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

class ChannelPayloadRelay(
        val emitter: ObservableEmitter<ChannelWithJoinPayload>
    ) : (ChannelWithJoinPayload) -> Unit {

    override fun invoke(payload: ChannelWithJoinPayload) {
        emitter.onNext(payload)
    }

}
