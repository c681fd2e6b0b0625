/*
 * Handles each new-comment message on a match channel: it logs the envelope, parses the payload
 * into a Comment with the repository's Gson and emits it wrapped in OnNewComment.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.logger

internal class NewCommentChannelObserver(
    private val channel: org.phoenixframework.channels.Channel,
    private val matchId: Long,
    private val emitter: io.reactivex.ObservableEmitter<in SportsDataRepository.OnNewComment>,
    private val owner: SportsDataRepository
) : org.phoenixframework.channels.IMessageCallback {

    override fun onMessage(e: org.phoenixframework.channels.Envelope) {
        channel.logger().debug.log("Socket channel match $matchId new comment event: $e")

        val payload = e.payload.toString()
        // No exception is caught here, so a payload that fails to parse escapes onMessage.
        val model: Comment = owner.gson.fromJson(payload, object : com.google.gson.reflect.TypeToken<Comment>() {}.type)

        emitter.onNext(SportsDataRepository.OnNewComment(model))
    }
}
