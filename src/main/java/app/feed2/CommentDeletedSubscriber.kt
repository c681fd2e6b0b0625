/*
 * Forwards each channel message to the emitter as an OnDeletedComment event.
 */
package app.feed2

import org.phoenixframework.channels.Envelope
import org.phoenixframework.channels.IMessageCallback
import io.reactivex.ObservableEmitter

class CommentDeletedSubscriber(val emitter: ObservableEmitter<Any>) : IMessageCallback {
	override fun onMessage(message: Envelope) {
		// Throws if the payload is null.
		emitter.onNext(SportsDataRepository.OnDeletedComment(message.payload!!.get("id").asLong()))
	}
}
