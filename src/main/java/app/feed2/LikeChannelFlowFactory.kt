/*
 * Wraps LikeWriter on the joined channel, for the like's type and content id, in an Observable.
 * Each value is cast to ToggleLikeResponse, wrapped in SocketResponse and passed to
 * LikeModelCopier.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.SocketResponse
import se.velrivik.pitch.model.entities.response.ToggleLikeResponse
import app.feed.model.LocalLike

import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

private class LikeChannelFlowFactory(private val likeState: LocalLike, private val holder: LikeRepository) : (ChannelWithJoinPayload) -> Any {

    override fun invoke(likeChannel: ChannelWithJoinPayload): Any =
        io.reactivex.Observable.create(LikeWriter(likeChannel, holder, likeState.type, likeState.contentId)).map { LikeModelCopier(likeState)(SocketResponse(it as ToggleLikeResponse)) }
}
