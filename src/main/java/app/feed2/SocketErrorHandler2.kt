package app.feed2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import se.velrivik.pitch.model.entities.response.SocketError
import se.velrivik.pitch.model.entities.response.SocketResponse

class SocketErrorHandler2(emitter: ow.e_2.a_2<*>, private val repository: LikeRepository)
  : c30.i_2 {

  private val emitter: bw.p_2<*> = emitter

  /**
   * Parses the argument's string form as a socket error response and hands its error to the
   * emitter's onError.
   */
  override fun a(args: c30.g_2) {
    val response = Gson().fromJson<SocketResponse<SocketError>>(args.c.toString(),
        object : TypeToken<SocketResponse<SocketError>>() {}.type)

    val throwable = response.response.error

    emitter.onError(throwable)
  }
}
