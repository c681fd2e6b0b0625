/*
 * Parses a channel reply with the repository's Gson into a socket response holding a
 * Starting11SocketResponse. It emits Starting11ExistEvent carrying the lineup, or ResetEvent when
 * the lineup is null. A null or differently typed inner response throws at the cast.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.SocketResponse
import se.velrivik.pitch.model.entities.starting11.Starting11SocketResponse

class Starting11LineupHandler(private val repository: Starting11Repository, private val emitter: io.reactivex.ObservableEmitter<Any>) : org.phoenixframework.channels.IMessageCallback {

    override fun onMessage(message: org.phoenixframework.channels.Envelope) {
        val lineup = (repository.gson.fromJson<SocketResponse<Starting11SocketResponse>>(message.payload.toString(), Starting11SocketTypeToken().type).response as Starting11SocketResponse).lineup
        emitter.onNext(if (lineup != null) SportsDataRepository.Starting11ExistEvent(lineup) else SportsDataRepository.ResetEvent)
    }
}
