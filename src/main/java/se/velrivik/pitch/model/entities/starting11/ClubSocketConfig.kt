package se.velrivik.pitch.model.entities.starting11

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle each being absent.
 */
data class ClubSocketConfig(
    @b_2("starting11") val starting11: Boolean?,
    @b_2("starting11_enabled_teams") val starting11EnabledTeams: List<String>?,
    @b_2("score_predictor") val miveTixConfig: MiveTixConfig?
)
