/*
 * Holds one leaderboard entry parsed by Gson. Gson skips the transient position and currentUser
 * fields, so they are filled in after parsing.
 */
package se.velrivik.pitch.model.entities.starting11.leaderboards

import com.google.gson.annotations.SerializedName

data class Starting11Participant(
    @field:SerializedName("full_user_name")
    val fullUserName: String,
    @field:SerializedName("score")
    val points: Int,
    @field:Transient
    var position: Int = 0,
    @field:Transient
    var currentUser: Boolean = false
)
