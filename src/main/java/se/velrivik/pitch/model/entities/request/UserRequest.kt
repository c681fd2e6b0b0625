package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/** The fields of the user that an update changes; the others stay null and are left out. */
data class UserRequest(@SerializedName("favorite_player_id") val favoritePlayerId: String? = null)
