/*
 * Gson shape for club feature settings: whether starting11 is on, which teams have it, and the
 * score predictor settings. All fields are nullable, so an absent key yields null.
 */
package se.velrivik.pitch.model.entities.starting11

import com.google.gson.annotations.SerializedName

data class ClubSocketConfig(
    @SerializedName("starting11") val starting11: Boolean?,
    @SerializedName("starting11_enabled_teams") val starting11EnabledTeams: List<String>?,
    @SerializedName("score_predictor") val miveTixConfig: MiveTixConfig?
)
