/*
 * Phoenix channel callback that completes the wrapped Observable emitter on any message, ignoring
 * its contents.
 */
package app.feed2

class EmitterCompleteHandler(private val emitter: io.reactivex.ObservableEmitter<*>) : org.phoenixframework.channels.IMessageCallback {
    override fun onMessage(message: org.phoenixframework.channels.Envelope) {
        emitter.onComplete()
    }
}
