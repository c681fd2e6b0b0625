package app.channel

import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

class ChannelPayloadForwarder(
        val emitter: bw.p_2<ChannelWithJoinPayload>
    ) : (ChannelWithJoinPayload) -> Unit {

    /**
     * Passes each payload through unchanged; failures go through ChannelErrorForwarder instead.
     */
    override fun invoke(payload: ChannelWithJoinPayload) {
        emitter.d(payload)
    }

}
