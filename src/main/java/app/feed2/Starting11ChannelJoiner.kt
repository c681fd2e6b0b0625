/*
 * On subscription, pushes a "starting11" request for teamId, built with Gson and re-read as a
 * Jackson tree to form the push payload. An "ok" reply goes to Starting11LineupHandler and an
 * "error" reply goes to Starting11SocketListener, and both share this subscriber's emitter.
 */
package app.feed2

import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload
import se.velrivik.pitch.model.entities.starting11.SocketStarting11Request

class Starting11ChannelJoiner(private val channel: ChannelWithJoinPayload, private val repository: Starting11Repository, private val teamId: Long) : io.reactivex.ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: io.reactivex.ObservableEmitter<Any>) {
        channel.channel.push("starting11", com.fasterxml.jackson.databind.ObjectMapper().readTree(repository.gson.toJson(SocketStarting11Request(teamId = teamId)))).apply {
            receive("ok", Starting11LineupHandler(repository, emitter))
            receive("error", Starting11SocketListener(repository, emitter))
        }
    }
}
