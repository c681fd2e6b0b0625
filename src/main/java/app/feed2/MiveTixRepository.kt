/*
 * Fetches score-predictor rank and leaderboard data for the current team slug, and maps the club's
 * primary socket channel into an on/off flag. observePredictions replaces any error with a default
 * Starting11UserRank, so its subscribers see a value instead of a failure. getPredictions passes
 * errors through unchanged. The nested types model socket payloads, error kinds and the events a
 * prediction screen reacts to.
 */
package app.feed2

import api.PitchApi2
import api.ClubApi
import com.google.gson.Gson
import se.velrivik.pitch.model.entities.miveTix.ScorePredictionResponse
import se.velrivik.pitch.model.entities.miveTix.MiveTixPrediction
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.utils.TeamConfig
import app.channel.ChannelRepository
import io.reactivex.Observable

class MiveTixRepository(
    val forzaApiV5: PitchApi2,
    val apiWithTeamSlug: ClubApi,
    val socketRepository: ChannelRepository,
    val gson: Gson
) {

    fun observePredictions() = apiWithTeamSlug.getMiveTixUserRank(
        TeamConfig.currentTeamSlug()
    ).onErrorReturn { Starting11UserRank() }

    /** Whether the club channel lists the team [apiVariant] among those playing the score predictor. */
    fun observePrediction(apiVariant: String): Observable<Boolean> =
        socketRepository.observePrimaryChannel.map(MiveTixEnabledCheck(this, apiVariant))

    /**
     * Page and perPage go straight to the API; this class keeps no paging state.
     */
    fun getPredictions(page: Int, perPage: Int) =
        apiWithTeamSlug.getMiveTixLeaderboard(
            TeamConfig.currentTeamSlug(),
            page,
            perPage
        )

    data class MiveTixSocketResponse(
        @SerializedName("score_prediction") val scorePrediction: ScorePredictionResponse?
    )

    /**
     * id holds the wire string for each error kind; isGeneral is true for GENERAL only.
     */
    enum class MiveTixErrorType(val id:String) {
        GENERAL("get score predictor error"),PREDICTION_CLOSED("predictions_closed");

        fun isGeneral() = this == GENERAL
    }

    data class MiveTixSocketError(
        val type: MiveTixErrorType?,
        val message: String?
    )

    /**
     * Sealed, so a when over events must cover the existing-prediction, stop and start cases.
     */
    sealed interface MiveTixEvent

    data class MiveTixExistEvent(
        val scorePrediction: MiveTixPrediction,
    ) : MiveTixEvent

    object MiveTixStopEvent : MiveTixEvent

    object MiveTixStartEvent : MiveTixEvent


}
