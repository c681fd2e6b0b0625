package app.feed2

import app.socket.SocketCallback
import app.socket.SocketMessage
import io.reactivex.ObservableEmitter

class CompleteEmitterListener(val emitter: ObservableEmitter<*>) : SocketCallback {
    override fun onMessage(message: SocketMessage) {
        // Any socket message completes the stream, whatever it contains. Later emissions on this
        // emitter are ignored.
        emitter.onComplete()
    }
}
