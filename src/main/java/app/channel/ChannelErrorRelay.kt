/*
 * Passes any throwable it receives to the emitter's onError, ending that join stream;
 * ChannelSubscribeOnOpen uses it for deferred joins.
 */
package app.channel

import io.reactivex.ObservableEmitter
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

class ChannelErrorRelay(
        val emitter: ObservableEmitter<ChannelWithJoinPayload>
    ) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        emitter.onError(p1)

    }
}
