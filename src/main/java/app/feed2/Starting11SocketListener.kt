package app.feed2

import io.reactivex.ObservableEmitter
import org.phoenixframework.channels.Envelope
import org.phoenixframework.channels.IMessageCallback
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.wrapClassName

/** An error reply to the club channel's starting11 request ends the lineup stream with the reply as the error. */
class Starting11SocketListener(private val repository: Starting11Repository, private val emitter: ObservableEmitter<Any>) : IMessageCallback {
    override fun onMessage(message: Envelope) {
        repository.wrapClassName().error.log("Starting 11 error: ${message.payload}")
        emitter.onError(ForzaException(message.payload.toString(), 0))
    }
}
