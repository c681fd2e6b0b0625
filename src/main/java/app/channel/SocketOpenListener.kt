/*
 * Socket-open callback: it pushes false to isLoading, publishes the opened socket as the session
 * wrapped in Nullable2, completes the Completable and logs to silentSink.
 */
package app.channel

import io.reactivex.CompletableEmitter
import org.phoenixframework.channels.ISocketOpenCallback
import org.phoenixframework.channels.Socket
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.wrapClassName

internal class SocketOpenListener(
        private val client: ChannelRepository,
        private val subscription: Socket,
        private val emitter: CompletableEmitter,
    ) : ISocketOpenCallback {
    override fun onOpen() {
        client.isLoading.onNext(false)
        client.sessionSubject.onNext(Nullable2(subscription))

        // Completing only after the session is published means anything chained after the
        // Completable runs once sessionSubject has already emitted the socket.
        emitter.onComplete()
        client.wrapClassName().silentSink.log("Socket on open")

    }
}
