/*
 * Gson maps the six lower-case JSON role strings, such as "club_network_member", onto these
 * constants.
 */
package se.velrivik.pitch.model.entities

import com.google.gson.annotations.SerializedName

enum class Role {
    @SerializedName("admin")
    ADMIN,
    @SerializedName("club")
    CLUB,
    @SerializedName("moderator")
    MODERATOR,
    @SerializedName("fan")
    FAN,
    @SerializedName("player")
    PLAYER,
    @SerializedName("club_network_member")
    CLUB_NETWORK_MEMBER
}
