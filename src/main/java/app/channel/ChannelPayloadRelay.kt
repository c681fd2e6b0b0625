package app.channel

import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

class ChannelPayloadRelay(
        val emitter: bw.p_2<ChannelWithJoinPayload>
    ) : (ChannelWithJoinPayload) -> Unit {

    /**
     * Success callback for joinChannel in ChannelSubscribeOnOpen; payloads are forwarded
     * unchanged.
     */
    override fun invoke(payload: ChannelWithJoinPayload) {
        emitter.d(payload)
    }

}
