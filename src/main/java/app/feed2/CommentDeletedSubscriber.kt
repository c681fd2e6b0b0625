package app.feed2

import app.socket.SocketMessage
import app.socket.SocketMessageListener
import io.reactivex.ObservableEmitter

class CommentDeletedSubscriber(val emitter: ObservableEmitter<Any>) : SocketMessageListener {
	override fun onMessage(message: SocketMessage) {
		// Only the payload id is forwarded downstream.
		emitter.onNext(SportsDataRepository.OnDeletedComment(message.payload.id))
	}
}
