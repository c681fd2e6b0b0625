/*
 * Turns each channel message into a DeleteComment built from the payload's "id" and emits it; a
 * null payload throws.
 */
package app.feed2

internal class ChannelEmitter(private val emitter: io.reactivex.ObservableEmitter<Any?>) : org.phoenixframework.channels.IMessageCallback {
    override fun onMessage(message: org.phoenixframework.channels.Envelope) {
        emitter.onNext(CommentRepository.DeleteComment(message.payload!!.get("id").asLong()))
    }
}
