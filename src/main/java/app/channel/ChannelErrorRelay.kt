package app.channel

import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

class ChannelErrorRelay(
        val emitter: bw.p_2<ChannelWithJoinPayload>
    ) : (Throwable) -> Unit {

    /**
     * Failure callback for joinChannel; the throwable reaches the emitter unwrapped.
     */
    override fun invoke(p1: Throwable) {
        emitter.onError(p1)

    }
}
