/*
 * Callback that posts a received user rank to the owner's predictor rank LiveData.
 */
package app.match

import se.velrivik.pitch.model.entities.miveTix.MiveTixUserRank

class RankPostHandler(private val owner: MatchDetailViewModel2) : Function1<MiveTixUserRank, Unit> {

    override fun invoke(rank: MiveTixUserRank) {
        owner.predictorUserRank.postValue(rank)
    }
}
