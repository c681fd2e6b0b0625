package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A player of a squad the app ships in its assets (volleyball), shown like a coach row. A staff member ([Coach]) is
 * one too: the volleyball and basketball pages list the coaches of a gender through the players' row (item_players'
 * HardcodedPlayerItemBuilder, item_player_view).
 */
open class HardcodedPlayer(
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("image_url") val imageRes: String? = null,
    @SerializedName("number") val number: Int? = null,
    @SerializedName("gender") val gender: PlayerGender? = null
) : Serializable
