package app.channel

import org.phoenixframework.channels.Channel
import com.fasterxml.jackson.databind.JsonNode
import org.phoenixframework.channels.Socket
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

class ChannelFactory(
    val channelName: String,
    val joinPayload: JsonNode,
    val client: ChannelRepository
) : (Socket) -> ow.e_2<ChannelWithJoinPayload> {

    override fun invoke(socket: Socket): ow.e_2<ChannelWithJoinPayload> {

        Socket.log.finest("chan: $channelName, $joinPayload")
        val channel = Channel(channelName, joinPayload, socket)
        // The add happens under the list's own monitor; other code touching socket.a should lock
        // it too.
        synchronized(socket.a) {
            socket.a.add(channel)
        }

        // The channel is already registered on the socket before the returned stream is
        // subscribed.
        val onSubscribed = ic.f_2(socket, client, channel)
        return ow.e_2<ChannelWithJoinPayload>(onSubscribed)

    }
}
