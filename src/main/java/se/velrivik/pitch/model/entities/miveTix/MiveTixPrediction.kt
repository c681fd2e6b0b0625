/*
 * View model for one score prediction, whose nullable fields mark unanswered or unscored states.
 */
package se.velrivik.pitch.model.entities.miveTix

data class MiveTixPrediction(
    val firstTeamLogo: String? = null,
    val firstTeamScore: Int? = null,
    val secondTeamLogo: String? = null,
    val secondTeamScore: Int? = null,
    val sameResultAs: Int? = null,
    val overallScore: Int? = null
) {
    /**
     * An unset score renders as a dash, so null becomes "-".
     */
    val firstTeamScoreDisplay: String get() = firstTeamScore?.toString() ?: "-"
    val secondTeamScoreDisplay: String get() = secondTeamScore?.toString() ?: "-"

    val isAnswered = firstTeamScore != null && secondTeamScore != null
    /**
     * Computed once at construction, which holds because every input is a val.
     */
    val isRevealed = isAnswered && overallScore != null
}
