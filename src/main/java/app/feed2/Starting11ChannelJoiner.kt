package app.feed2

import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload
import se.velrivik.pitch.model.entities.starting11.SocketStarting11Request

class Starting11ChannelJoiner(private val channel: ChannelWithJoinPayload, private val repository: RetryActionV2, private val teamId: Long) : io.reactivex.ObservableOnSubscribe<Any> {

    override fun b(emitter: io.reactivex.ObservableEmitter<Any>) {
        // The team id is sent as a JSON starting11 request.
        channel.channel.d("starting11", ga.p().i(repository.gson.toJson(SocketStarting11Request(teamId = teamId)))).apply {
            // Replies are routed by status: ok carries the lineup, error goes elsewhere.
            b("ok", Starting11LineupHandler(repository, emitter))
            b("error", Starting11SocketListener(repository, emitter))
        }
    }
}
