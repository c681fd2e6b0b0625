/*
 * Completes the wrapped emitter whenever a channel message arrives, ignoring what the message
 * contains.
 */
package app.feed2

import org.phoenixframework.channels.Envelope
import org.phoenixframework.channels.IMessageCallback
import io.reactivex.ObservableEmitter

class CompleteEmitterListener(val emitter: ObservableEmitter<*>) : IMessageCallback {
    override fun onMessage(message: Envelope) {
        emitter.onComplete()
    }
}
