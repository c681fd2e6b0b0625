package app.feed2

import io.reactivex.ObservableEmitter
import org.phoenixframework.channels.Channel

/** Sets up a live video's comment channel: each new comment arrives as a CommentRepository.NewComment. */
class CommentChannelObserver(private val repository: CommentRepository) : (Channel, ObservableEmitter<Any>) -> Unit {
    override fun invoke(channel: Channel, emitter: ObservableEmitter<Any>) {
        channel.on("new_comment", EmitterTask(1, emitter, repository))
    }
}
