package app.channel

import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

class ChannelFactory(
    val channelName: String,
    val joinPayload: ga.j_2,
    val client: ChannelRepository
) : (c30.r_2) -> ow.e_2<ChannelWithJoinPayload> {

    override fun invoke(socket: c30.r_2): ow.e_2<ChannelWithJoinPayload> {

        c30.r_2.r.b(channelName, joinPayload, "chan: {}, {}")
        val channel = c30.b_2(channelName, joinPayload, socket)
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
