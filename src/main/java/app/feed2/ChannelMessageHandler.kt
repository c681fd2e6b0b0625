package app.feed2

class ChannelMessageHandler(private val emitter: bw.p<Any>) : c30.i {
    override fun a(message: c30.g) {
        // Each message here is emitted as a DeleteCommentEvent built from its payload.
        emitter.d(StoryCommentRepository.DeleteCommentEvent(message.c.i()))
    }
}
