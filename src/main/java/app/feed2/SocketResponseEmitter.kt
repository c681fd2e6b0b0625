package app.feed2

import com.google.gson.Gson

import se.velrivik.pitch.model.entities.response.SocketResponse

internal class SocketResponseEmitter(private val emitter: ow.e_2.a_2<Any?>, private val owner: LikeRepository) : c30.i_2 {
    override fun a(message: c30.g_2) {
        // A fresh Gson parses each message.
        val response: SocketResponse<*> = Gson().fromJson(message.c.toString(), LikeResponseType().getType())
        // Only the response field is emitted. The rest of SocketResponse is dropped.
        emitter.d(response.response)
    }
}
