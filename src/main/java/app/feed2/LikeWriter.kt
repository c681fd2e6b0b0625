/*
 * Sends a "likes" push for one piece of content over a socket channel and exposes the reply as an
 * Observable.
 */
package app.feed2

import com.google.gson.Gson

import java.io.IOException

import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.LikeRequest
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

internal class LikeWriter(private val channel: ChannelWithJoinPayload, private val owner: LikeRepository, private val contentType: String, private val contentId: Long) : io.reactivex.ObservableOnSubscribe<Any?> {
    @Throws(IOException::class)
    override fun subscribe(emitter: io.reactivex.ObservableEmitter<Any?>) {
        // The LikeRequest is turned into JSON by Gson and then read back as a Jackson tree,
        // because push takes a JsonNode. An IOException thrown here reaches the subscriber as
        // onError.
        val event = channel.channel.push("likes", com.fasterxml.jackson.databind.ObjectMapper().readTree(Gson().toJson(LikeRequest(contentType, contentId))))
        // An "ok" reply is parsed and emitted by SocketResponseEmitter. An "error" reply fails the
        // stream with the payload text and code 0.
        event.receive("ok", SocketResponseEmitter(emitter, owner))
        event.receive("error") { emitter.onError(ForzaException(it.payload.toString(), 0)) }
    }
}
