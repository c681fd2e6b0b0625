package app.feed2

import io.reactivex.ObservableEmitter
import phoenix.Channel
import phoenix.ChannelEventType

class ChannelBinder(
    private val filterId: Long,
    private val listener: ChannelListener
) : Function2<Channel, ObservableEmitter<Any>, Unit> {

  /**
   * Registers one handler per channel event. Only replies and new comments receive filterId.
   */
  override fun invoke(channel: Channel, emitter: ObservableEmitter<Any>) {
    channel.on(ChannelEventType.REPLY.phxEvent,
        ReplyListener(channel, filterId)
    )
    channel.on("new_comment", NewCommentListener(channel, filterId, emitter, listener))
    channel.on("updated_comment", CommentEventListener(1, emitter, listener))
    channel.on("deleted_comment", DeletedCommentListener(emitter))

    // Close and error events are routed to the emitter so the stream ends with the channel.
    channel.on(ChannelEventType.CLOSE.phxEvent, CompleteEmitterListener(emitter))
    channel.on(ChannelEventType.ERROR.phxEvent, ErrorEmitterListener(emitter))
  }
}
