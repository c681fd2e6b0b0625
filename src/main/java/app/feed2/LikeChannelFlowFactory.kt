package app.feed2

import app.likes.LikeChannelFlow
import app.feed.model.LocalLike

import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

private class LikeChannelFlowFactory(private val likeState: LocalLike, private val holder: LikeRepository) : (ChannelWithJoinPayload) -> Any {

    override fun invoke(likeChannel: ChannelWithJoinPayload): Any =
        ow.b0_2(ow.e_2(LikeChannelFlow(likeState, likeChannel, holder)), LikeModelCopier(likeState))
}
