package se.velrivik.pitch.model.entities.starting11

import com.google.gson.annotations.SerializedName

/**
 * A user's Starting 11 for a match: the formation ("4-4-2") and the player ids in the order of the
 * formation's places. After the match the backend adds which picks were right and the score.
 */
data class Starting11Lineup(
    @SerializedName("arrangement") val arrangement: String,
    @SerializedName("player_ids") val playerIds: List<String>,
    @SerializedName("validated_players") val validatedPlayers: List<ValidatedPlayer>? = null,
    @SerializedName("overall_score") val overallScore: Double = 0.0
) {
    /** One pick of a lineup as the backend checked it. */
    data class ValidatedPlayer(
        @SerializedName("player_id") val playerId: Long? = null,
        @SerializedName("guessed_correct") val guessedCorrect: Boolean? = null
    )
}
