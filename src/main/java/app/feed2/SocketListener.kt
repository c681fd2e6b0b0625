/*
 * One socket callback whose fields change meaning with a. Code 0 parses the payload as a Comment
 * and emits UpdateComment, and code 1 emits a StoryCommentRepository.NewComment. Any other code
 * handles a channel join.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload
import se.velrivik.pitch.utils.logger

internal class SocketListener(val a: Int, private val emitter: Any?, private val owner: Any?) : org.phoenixframework.channels.IMessageCallback {
    override fun onMessage(message: org.phoenixframework.channels.Envelope) {
        when (this.a) {
            0 -> {
                // These bare casts smart-cast the fields for the lines below. Fields of the wrong
                // type for a throw ClassCastException.
                this.emitter as io.reactivex.ObservableEmitter<Any?>
                this.owner as CommentRepository
                val comment: Comment = owner.gson.fromJson(message.payload.toString(), CommentTypeToken().getType())
                emitter.onNext(CommentRepository.UpdateComment(comment))
            }
            1 -> {
                this.emitter as io.reactivex.ObservableEmitter<Any?>
                this.owner as StoryCommentRepository
                val comment: Comment = owner.gson.fromJson(message.payload.toString(), CommentTypeToken2().getType())
                emitter.onNext(StoryCommentRepository.NewComment(comment))
            }
            else -> {
                // Here emitter is the joined Channel and owner is an optional callback. A null
                // owner only logs the join.
                this.emitter as org.phoenixframework.channels.Channel
                val listener = owner as Function1<ChannelWithJoinPayload, Any?>?
                emitter.logger().silentSink.log("Joined channel ${emitter.topic} successfully: $message")
                listener?.invoke(ChannelWithJoinPayload(emitter, message.payload))
            }
        }
    }
}
