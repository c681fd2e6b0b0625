package app.channel

import org.phoenixframework.channels.Channel
import io.reactivex.ObservableEmitter
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

class ChannelJoinFactory(
        private val setupFun: (Channel, ObservableEmitter<Any>) -> Unit,
        private val repository: ChannelRepository,
        private val channelName: String
) : (ChannelWithJoinPayload) -> ow.e_2<Any> {

    /**
     * A new observable per channel, so setupFun runs once for each subscriber.
     */
    override fun invoke(channel: ChannelWithJoinPayload): ow.e_2<Any> {
        return ow.e_2(ChannelJoinAction(setupFun, channel, repository, channelName))
    }
}
