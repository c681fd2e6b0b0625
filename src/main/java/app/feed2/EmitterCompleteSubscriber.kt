/*
 * Completes the given Observable emitter whenever the channel delivers a message; the envelope
 * itself is ignored.
 */
package app.feed2

class EmitterCompleteSubscriber(private val emitter: io.reactivex.ObservableEmitter<*>) : org.phoenixframework.channels.IMessageCallback {
    override fun onMessage(message: org.phoenixframework.channels.Envelope) {
        emitter.onComplete()
    }
}
