package app.channel

import org.phoenixframework.channels.Channel
import io.reactivex.ObservableEmitter
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload
import se.velrivik.pitch.utils.wrapClassName

class ChannelJoinAction(
        private val setupFun: (Channel, ObservableEmitter<Any>) -> Unit,
        private val channel: ChannelWithJoinPayload,
        private val repository: ChannelRepository,
        private val channelName: String) : bw.q_2<Any> {
    override fun b(liveData: ow.e_2.a_2<Any>) {
        // Setup runs before the cancel hook is registered, so handlers exist before any leave.
        setupFun(channel.channel, liveData)

        repository.wrapClassName().silentSink.a("Joining channel $channelName")

        // Cancel the channel, when no more data is observed
        liveData.b(ChannelJoinCancel(channel, repository, channelName))
    }
}
