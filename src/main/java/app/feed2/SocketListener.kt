package app.feed2

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload
import se.velrivik.pitch.utils.logger

/**
 * The value of a picks the branch. emitter and owner must have the types that branch casts to, or
 * the call throws ClassCastException.
 */
internal class SocketListener(val a: Int, private val emitter: Any?, private val owner: Any?) : c30.i_2 {
    override fun a(message: c30.g_2) {
        when (this.a) {
            0 -> {
                this.emitter as bw.p_2<Any?>
                this.owner as CommentRepository
                // The raw payload is parsed with the owner's gson.
                val comment: Comment = owner.gson.fromJson(message.c.toString(), CommentListType().getType())
                emitter.d(CommentRepository.UpdateComment(comment))
            }
            1 -> {
                this.emitter as bw.p_2<Any?>
                this.owner as StoryCommentRepository
                val comment: Comment = owner.gson.fromJson(message.c.toString(), CommentTypeToken3().getType())
                emitter.d(StoryCommentRepository.NewCommentEvent(comment))
            }
            else -> {
                this.emitter as c30.b_2
                // owner may be null here. The join is still logged, but no listener runs.
                val listener = owner as Function1<ChannelWithJoinPayload, Any?>?
                emitter.logger.silentSink.log("Joined channel ${emitter.i} successfully: $message")
                listener?.invoke(ChannelWithJoinPayload(emitter, message.c))
            }
        }
    }
}
