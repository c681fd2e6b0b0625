package app.channel

import org.phoenixframework.channels.IErrorCallback
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.wrapClassName

internal class SocketErrorListener(
        private val client: ChannelRepository,
        private val emitter: bw.c_2
    ) : IErrorCallback {
    override fun a(payload: String?) {
        // Unlike open, an error sets loading back to true.
        client.isLoading.d(true)
        // A null payload still produces an exception, with an empty message and code -1.
        val excep = ForzaException(payload ?: "", -1)

        val alfEmitter = (emitter as kw.d_2.a_2)
        alfEmitter.b(excep)
        client.wrapClassName().delegatingSink.log("Socket error: $payload")
    }

}
