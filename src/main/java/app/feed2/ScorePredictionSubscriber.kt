package app.feed2

import se.velrivik.pitch.model.entities.response.SocketResponse

class ScorePredictionSubscriber(private val miveTixRepository: MiveTixRepository, private val emitter: bw.p_2<Any>) : c30.i_2 {
    
    override fun a(message: c30.g_2) {
        // The response must be a MiveTixSocketResponse; a null scorePrediction emits
        // MiveTixStopEvent instead of MiveTixExistEvent.
        with(message.c.toString().run { 
            miveTixRepository.gson.fromJson<SocketResponse>(this, SocketEventToken().type)
        }) {
            (response as MiveTixRepository.MiveTixSocketResponse).scorePrediction
                    .let { if (it != null) MiveTixRepository.MiveTixExistEvent(it.toScorePrediction()) else MiveTixRepository.MiveTixStopEvent }
                    .let(emitter::d)
        }
    }

}
