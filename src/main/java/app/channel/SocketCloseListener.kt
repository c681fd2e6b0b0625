/*
 * Socket-close callback: it publishes an empty Nullable2 to sessionSubject so observers see no
 * session, completes the Completable's emitter, then logs the close to silentSink.
 */
package app.channel

import io.reactivex.CompletableEmitter
import org.phoenixframework.channels.ISocketCloseCallback
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.wrapClassName

internal class SocketCloseListener(
    private val client: ChannelRepository,
    private val emitter: CompletableEmitter,
) : ISocketCloseCallback {

    override fun onClose() {
        client.sessionSubject.onNext(Nullable2(null))

        emitter.onComplete()
        client.wrapClassName().silentSink.log("Socket on close")

    }
}
