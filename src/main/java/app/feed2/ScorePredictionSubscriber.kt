/*
 * Parses an 'ok' socket reply with the repository's Gson and emits one MiveTix event per message;
 * the emitter is not completed here, so the stream stays open for later replies.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.SocketResponse

class ScorePredictionSubscriber(private val miveTixRepository: MiveTixRepository, private val emitter: io.reactivex.ObservableEmitter<Any>) : org.phoenixframework.channels.IMessageCallback {
    
    override fun onMessage(message: org.phoenixframework.channels.Envelope) {
        // The response must be a MiveTixSocketResponse; a null scorePrediction emits
        // MiveTixStopEvent instead of MiveTixExistEvent.
        with(message.payload.toString().run { 
            // SocketEventToken supplies the generic SocketResponse type that Gson needs to parse
            // the payload.
            miveTixRepository.gson.fromJson<SocketResponse<*>>(this, SocketEventToken().type)
        }) {
            (response as MiveTixRepository.MiveTixSocketResponse).scorePrediction
                    .let { if (it != null) MiveTixRepository.MiveTixExistEvent(it.toScorePrediction()) else MiveTixRepository.MiveTixStopEvent }
                    .let(emitter::onNext)
        }
    }

}
