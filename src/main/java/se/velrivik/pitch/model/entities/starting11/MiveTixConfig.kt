/*
 * Score predictor settings from the "score_predictor" key: an on/off flag and the teams it covers.
 */
package se.velrivik.pitch.model.entities.starting11

import com.google.gson.annotations.SerializedName

data class MiveTixConfig(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("teams") val enabledTeamsList: List<String>
)
