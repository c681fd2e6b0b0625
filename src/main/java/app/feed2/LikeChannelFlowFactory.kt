package app.feed2

import app.likes.LikeChannelFlow
import app.feed.model.LocalLike

import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

private class LikeChannelFlowFactory(private val likeState: LocalLike, private val holder: LikeRepository) : (ChannelWithJoinPayload) -> Any {

    override fun invoke(likeChannel: ChannelWithJoinPayload): Any =
        io.reactivex.internal.operators.observable.ObservableMap(io.reactivex.internal.operators.observable.ObservableCreate(LikeChannelFlow(likeState, likeChannel, holder)), LikeModelCopier(likeState))
}
