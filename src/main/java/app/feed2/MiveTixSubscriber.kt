/*
 * On subscribe, pushes a score_predictor request for the match over the channel; the 'ok' reply
 * goes to ScorePredictionSubscriber and the 'error' reply to SocketResponseHandler, both feeding
 * the same emitter.
 */
package app.feed2

import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload
import se.velrivik.pitch.model.entities.starting11.SocketStarting11Request

class MiveTixSubscriber(private val channelWithJoinPayload: ChannelWithJoinPayload, private val miveTixRepository: MiveTixRepository, private val matchId: Long) : io.reactivex.ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: io.reactivex.ObservableEmitter<Any>) {
        with(channelWithJoinPayload.channel) {
            push("score_predictor", SocketStarting11Request(matchId = matchId).run {
                // The request is serialized by Gson to JSON text, then read into a Jackson tree as
                // the push payload.
                com.fasterxml.jackson.databind.ObjectMapper().readTree(miveTixRepository.gson.toJson(this))
            }).apply {
                receive("ok", ScorePredictionSubscriber(miveTixRepository, emitter))
                receive("error", SocketResponseHandler(miveTixRepository, emitter))
            }
        }
    }

}
