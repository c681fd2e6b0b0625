package se.velrivik.pitch.model.entities.starting11.leaderboards

import com.google.gson.annotations.SerializedName as b_2

data class Starting11Participant(
    @field:b_2("full_user_name")
    val fullUserName: String,
    @field:b_2("score")
    val points: Int,
    @field:Transient
    var position: Int = 0,
    @field:Transient
    var currentUser: Boolean = false
)
