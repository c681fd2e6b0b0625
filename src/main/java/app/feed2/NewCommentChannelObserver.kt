package app.feed2

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.logger

private class NewCommentChannelObserver(
    private val channel: c30.b_2,
    private val matchId: Long,
    private val emitter: bw.p_2<in SportsDataRepository.OnNewComment>,
    private val owner: SportsDataRepository
) : c30.i_2 {

    override fun a(e: c30.g_2) {
        channel.logger().debug.log("Socket channel match $matchId new comment event: $e")

        val payload = e.c.toString()
        // Parsed with the repository's shared gson; malformed JSON throws here, so nothing is
        // emitted for that event.
        val model: Comment = owner.gson.fromJson(payload, object : yk.a_2<Comment>() {}.type)

        emitter.d(SportsDataRepository.OnNewComment(model))
    }
}
