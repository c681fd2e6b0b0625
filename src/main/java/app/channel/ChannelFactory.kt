package app.channel

import io.reactivex.Observable
import org.phoenixframework.channels.Channel
import com.fasterxml.jackson.databind.JsonNode
import org.phoenixframework.channels.Socket
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

class ChannelFactory(
    val channelName: String,
    val joinPayload: JsonNode?,
    val client: ChannelRepository
) : (Socket) -> Observable<ChannelWithJoinPayload> {

    override fun invoke(socket: Socket): Observable<ChannelWithJoinPayload> {

        Socket.log.finest("chan: $channelName, $joinPayload")
        val channel = Channel(channelName, joinPayload, socket)
        // The add happens under the list's own monitor; other code touching socket.channels should
        // lock it too.
        synchronized(socket.channels) {
            socket.channels.add(channel)
        }

        // The channel is already registered on the socket before the returned stream is
        // subscribed. An open socket joins at once, else the join waits for it to open.
        return Observable.create<ChannelWithJoinPayload> { emitter ->
            if (socket.isConnected()) {
                ChannelRepository.joinChannel(client, channel, ChannelPayloadForwarder(emitter), ChannelErrorForwarder(emitter))
            } else {
                socket.openListeners.add(ChannelSubscribeOnOpen(client, channel, emitter))
            }
        }

    }
}
