/*
 * Turns any channel message into an OnError event, with a ForzaException built from the message
 * text and code -1. It uses onNext, so the stream stays open after an error.
 */
package app.feed2

import org.phoenixframework.channels.Envelope
import org.phoenixframework.channels.IMessageCallback
import io.reactivex.ObservableEmitter
import se.velrivik.pitch.model.ForzaException

class ErrorEmitterListener(val emitter: ObservableEmitter<in SportsDataRepository.CommentEvent>) :
    IMessageCallback {
    override fun onMessage(message: Envelope) {
        val throwable = ForzaException(message.toString(), -1)
        emitter.onNext(SportsDataRepository.OnError(throwable))
    }
}
