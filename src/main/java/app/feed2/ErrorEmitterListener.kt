package app.feed2

import app.socket.SocketCallback
import app.socket.SocketMessage
import io.reactivex.ObservableEmitter
import se.velrivik.pitch.model.ForzaException

class ErrorEmitterListener(val emitter: ObservableEmitter<SportsDataRepository.CommentEvent>) :
    SocketCallback {
    override fun onMessage(message: SocketMessage) {
        // Wraps the message text with code -1 and sends it through onNext as OnError, so the
        // stream stays open.
        val throwable = ForzaException(message.toString(), -1)
        emitter.onNext(SportsDataRepository.OnError(throwable))
    }
}
