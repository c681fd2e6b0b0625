package app.channel

import org.phoenixframework.channels.ISocketOpenCallback
import org.phoenixframework.channels.Socket
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.wrapClassName

internal class SocketOpenListener(
        private val client: ChannelRepository,
        private val subscription: Socket,
        private val emitter: bw.c_2,
    ) : ISocketOpenCallback {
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
