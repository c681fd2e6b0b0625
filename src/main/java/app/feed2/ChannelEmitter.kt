package app.feed2

internal class ChannelEmitter(private val emitter: bw.p_2<Any?>) : c30.i_2 {
    override fun a(message: c30.g_2) {
        // Every incoming message emits exactly one DeleteComment. Nothing is filtered.
        emitter.d(CommentRepository.DeleteComment(message.c.i()))
    }
}
