/*
 * Registers callbacks on a Phoenix channel that route its events to the given emitter. Reply
 * messages go to a MatchReplyLogger with the filter id. New, updated and deleted comments, and
 * channel close and error, each get their own listener. Nothing is emitted here; emissions happen
 * only when the channel delivers these events.
 */
package app.feed2

import io.reactivex.ObservableEmitter
import org.phoenixframework.channels.Channel
import org.phoenixframework.channels.ChannelEvent

class ChannelBinder(
    private val filterId: Long,
    private val listener: SportsDataRepository
) : Function2<Channel, ObservableEmitter<Any>, Unit> {

  override fun invoke(channel: Channel, emitter: ObservableEmitter<Any>) {
    channel.on(ChannelEvent.REPLY.phxEvent,
        MatchReplyLogger(channel, filterId)
    )
    channel.on("new_comment", NewCommentChannelObserver(channel, filterId, emitter, listener))
    channel.on("updated_comment", CommentEventListener(1, emitter, listener))
    channel.on("deleted_comment", CommentDeletedSubscriber(emitter))

    channel.on(ChannelEvent.CLOSE.phxEvent, CompleteEmitterListener(emitter))
    channel.on(ChannelEvent.ERROR.phxEvent, ErrorEmitterListener(emitter))
  }
}
