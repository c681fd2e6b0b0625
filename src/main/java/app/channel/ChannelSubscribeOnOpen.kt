package app.channel

import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

internal class ChannelSubscribeOnOpen(
        val client: ChannelRepository,
        val channel: c30.b_2,
        val emitter: bw.p_2<ChannelWithJoinPayload>
    ) : c30.k_2 {

    /**
     * Joins only once the socket opens; join results and errors go to the same emitter.
     */
    override fun a() {
        client.joinChannel(
            channel,
            ChannelPayloadRelay(emitter),
            ChannelErrorRelay(emitter)
        )

    }
}
