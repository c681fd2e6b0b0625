/*
 * Handles the "ok" reply of a like push: it parses the payload into a SocketResponse with a fresh
 * Gson and emits its response field.
 */
package app.feed2

import com.google.gson.Gson

import se.velrivik.pitch.model.entities.response.SocketResponse

internal class SocketResponseEmitter(private val emitter: io.reactivex.ObservableEmitter<Any?>, private val owner: LikeRepository) : org.phoenixframework.channels.IMessageCallback {
    override fun onMessage(message: org.phoenixframework.channels.Envelope) {
        val response: SocketResponse<*> = Gson().fromJson(message.payload.toString(), SocketToggleLikeResponseType().getType())
        // A null response fails the cast to Any and never reaches onNext.
        emitter.onNext(response.response as Any)
    }
}
