package app.feed2

class ChannelMessageHandler(private val emitter: io.reactivex.ObservableEmitter<Any>) : org.phoenixframework.channels.IMessageCallback {
    override fun onMessage(message: org.phoenixframework.channels.Envelope) {
        // Each message here is emitted as a DeleteCommentEvent built from its payload.
        emitter.onNext(StoryCommentRepository.DeleteCommentEvent(message.payload!!.get("id").asLong()))
    }
}
