/*
 * Runs when the observable from ChannelJoinFactory is subscribed. The caller's setup function
 * wires the joined channel to this emitter, and the join is logged. Disposing the subscription
 * then leaves the channel through ChannelJoinCancel.
 */
package app.channel

import org.phoenixframework.channels.Channel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload
import se.velrivik.pitch.utils.wrapClassName

class ChannelJoinAction(
        private val setupFun: (Channel, ObservableEmitter<Any>) -> Unit,
        private val channel: ChannelWithJoinPayload,
        private val repository: ChannelRepository,
        private val channelName: String) : ObservableOnSubscribe<Any> {
    override fun subscribe(liveData: ObservableEmitter<Any>) {
        // The emitter is handed over here, so the setup function alone decides what the observable
        // emits.
        setupFun(channel.channel, liveData)

        repository.wrapClassName().silentSink.log("Joining channel $channelName")

        // Cancel the channel, when no more data is observed
        liveData.setCancellable(ChannelJoinCancel(channel, repository, channelName))
    }
}
