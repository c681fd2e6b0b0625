package app.channel

import org.phoenixframework.channels.ISocketCloseCallback
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.wrapClassName

internal class SocketCloseListener(
    private val client: ChannelRepository,
    private val emitter: bw.c_2,
) : ISocketCloseCallback {

    override fun a() {
        // An empty Nullable2 marks no active session and is published before the emitter is
        // signalled.
        client.sessionSubject.d(Nullable2(null))

        val alfEmitter = (emitter as kw.d_2.a_2)
        alfEmitter.a()
        client.wrapClassName().silentSink.log("Socket on close")

    }
}
