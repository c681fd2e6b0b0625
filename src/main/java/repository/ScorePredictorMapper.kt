package repository

import app.feed2.MiveTixEnabledCheck
import app.feed2.MiveTixRepository
import app.feed2.MiveTixSubscriber
import io.reactivex.Observable
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

/**
 * On the club channel, a match of a team that plays the score predictor joins the match's
 * predictions (MiveTixSubscriber); for any other team nothing comes.
 */
class ScorePredictorMapper(
    private val repository: MiveTixRepository,
    private val apiVariant: String,
    private val matchId: Long
) : Function<ChannelWithJoinPayload, Observable<Any>> {
    override fun apply(channel: ChannelWithJoinPayload): Observable<Any> =
        if (MiveTixEnabledCheck(repository, apiVariant)(channel)) Observable.create(MiveTixSubscriber(channel, repository, matchId))
        else Observable.empty()
}
