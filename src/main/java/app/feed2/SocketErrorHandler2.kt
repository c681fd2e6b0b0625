/*
 * A Phoenix channel message callback that turns a reply into an Rx error. It parses the string
 * form of args.c with Gson as a SocketResponse<SocketError>, then passes the contained error to
 * the emitter's onError, which terminates that Observable.
 */
package app.feed2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import se.velrivik.pitch.model.entities.response.SocketError
import se.velrivik.pitch.model.entities.response.SocketResponse

class SocketErrorHandler2(emitter: io.reactivex.internal.operators.observable.ObservableCreate.a_2<*>, private val repository: LikeRepository)
  : org.phoenixframework.channels.IMessageCallback {

  private val emitter: io.reactivex.ObservableEmitter<*> = emitter

  override fun onMessage(args: org.phoenixframework.channels.Envelope) {
    // The anonymous TypeToken subclass keeps the nested generic types, so Gson builds a
    // SocketError inside the SocketResponse.
    val response = Gson().fromJson<SocketResponse<SocketError>>(args.c.toString(),
        object : TypeToken<SocketResponse<SocketError>>() {}.type)

    val throwable = response.response.error

    emitter.onError(throwable)
  }
}
