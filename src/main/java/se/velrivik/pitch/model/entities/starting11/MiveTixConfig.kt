package se.velrivik.pitch.model.entities.starting11

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike ClubSocketConfig, both fields are declared non-null here.
 */
data class MiveTixConfig(
    @b_2("enabled") val enabled: Boolean,
    @b_2("teams") val enabledTeamsList: List<String>
)
