/*
 * Socket-open callback that ChannelFactory registers while the socket is not yet connected. On
 * open it joins the held channel through ChannelRepository.joinChannel, routing payloads and
 * errors into the emitter of the earlier subscription.
 */
package app.channel

import org.phoenixframework.channels.Channel
import org.phoenixframework.channels.ISocketOpenCallback
import io.reactivex.ObservableEmitter
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

internal class ChannelSubscribeOnOpen(
        val client: ChannelRepository,
        val channel: Channel,
        val emitter: ObservableEmitter<ChannelWithJoinPayload>
    ) : ISocketOpenCallback {

    override fun onOpen() {
        ChannelRepository.joinChannel(
            client,
            channel,
            ChannelPayloadRelay(emitter),
            ChannelErrorRelay(emitter)
        )

    }
}
