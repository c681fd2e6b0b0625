package app.feed2

import io.reactivex.ObservableEmitter
import org.phoenixframework.channels.Envelope
import org.phoenixframework.channels.IMessageCallback
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.wrapClassName

/** An error reply of the score predictor's channel ends the predictions with the reply as the error. */
class SocketResponseHandler(private val repository: MiveTixRepository, private val emitter: ObservableEmitter<Any>) : IMessageCallback {
    override fun onMessage(message: Envelope) {
        repository.wrapClassName().error.log("Score predictor error: ${message.payload}")
        emitter.onError(ForzaException(message.payload.toString(), 0))
    }
}
