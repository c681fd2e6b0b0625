package se.velrivik.pitch.model.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotation strings, not the constant names, hold the lowercase forms such as
 * "club_network_member".
 */
enum class Role {
    @b_2("admin")
    ADMIN,
    @b_2("club")
    CLUB,
    @b_2("moderator")
    MODERATOR,
    @b_2("fan")
    FAN,
    @b_2("player")
    PLAYER,
    @b_2("club_network_member")
    CLUB_NETWORK_MEMBER
}
