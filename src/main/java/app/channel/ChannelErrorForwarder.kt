/*
 * Ends a join stream with an error: each throwable it is called with goes to the emitter's
 * onError.
 */
package app.channel

import io.reactivex.ObservableEmitter
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

class ChannelErrorForwarder(
        val emitter: ObservableEmitter<ChannelWithJoinPayload>
    ) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        emitter.onError(p1)

    }
}
