/*
 * Handles a channel message in one of two modes chosen by kind, with first and second cast to a
 * different pair of types in each mode. With kind 0, the repository's Gson parses the payload into
 * a Comment, which is emitted as UpdateComment. Any other kind treats the message as a join
 * failure: it logs the channel topic and the message, then passes an Error to the callback, if
 * there is one.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.wrapClassName

class CommentOrJoinErrorHandler(private val kind: Int, private val first: Any?, private val second: Any?) : org.phoenixframework.channels.IMessageCallback {

    override fun onMessage(message: org.phoenixframework.channels.Envelope) {
        when (kind) {
            // Kind 0: a comment update arrives on the channel
            0 -> {
                val emitter = first as io.reactivex.ObservableEmitter<Any>
                val repository = second as StoryCommentRepository
                val comment: Comment = repository.gson.fromJson<Comment>(message.payload.toString(), CommentTypeToken().type)
                emitter.onNext(StoryCommentRepository.UpdateComment(comment))
            }
            // Other kinds: joining the channel failed
            else -> {
                val channel = first as org.phoenixframework.channels.Channel
                val onError = second as ((Error) -> Unit)?
                channel.wrapClassName().silentSink.log("Error joining channel ${channel.topic}: $message")
                onError?.invoke(Error(message.toString()))
            }
        }
    }
}
