package app.channel

import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.wrapClassName

internal class SocketOpenListener(
        private val client: ChannelRepository,
        private val subscription: c30.r_2,
        private val emitter: bw.c_2,
    ) : c30.k_2 {
    override fun a() {
        // Loading is cleared and the session published before the emitter is signalled, so
        // anything reacting already sees the open socket.
        client.isLoading.d(false)
        client.sessionSubject.d(Nullable2(subscription))

        val alfEmitter = (emitter as kw.d_2.a_2)
        alfEmitter.a()
        client.wrapClassName().silentSink.log("Socket on open")

    }
}
