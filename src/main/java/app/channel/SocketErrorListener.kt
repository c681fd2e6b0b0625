/*
 * Socket-error callback: it pushes true to isLoading, fails the Completable with an exception
 * built from the payload and logs the payload to delegatingSink.
 */
package app.channel

import io.reactivex.CompletableEmitter
import org.phoenixframework.channels.IErrorCallback
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.wrapClassName

internal class SocketErrorListener(
        private val client: ChannelRepository,
        private val emitter: CompletableEmitter
    ) : IErrorCallback {
    override fun onError(payload: String?) {
        client.isLoading.onNext(true)
        // A null payload becomes an empty message; the code is always -1.
        val excep = ForzaException(payload ?: "", -1)

        emitter.onError(excep)
        client.wrapClassName().delegatingSink.log("Socket error: $payload")
    }

}
