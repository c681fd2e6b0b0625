package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName
import java.util.Date
import se.velrivik.pitch.model.entities.Gender

/** The fields of the user that an update changes; the others stay null and are left out. */
data class UserRequest(
    @SerializedName("favorite_player_id") val favoritePlayerId: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("birthday") val birthday: Date? = null,
    @SerializedName("birthday_match_id") val birthdayMatchId: Long? = null,
    @SerializedName("first_season") val firstSeason: Date? = null,
    @SerializedName("gender") val gender: Gender? = null,
    @SerializedName("street_address") val streetAddress: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("postal_code") val postalCode: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("matches_count") val matchesCount: Int? = null,
    @SerializedName("jerseys_count") val jerseysCount: Int? = null,
    @SerializedName("is_last_jersey_owner") val isLastJerseyOwner: Boolean? = null,
    @SerializedName("is_player") val isPlayer: Boolean? = null,
    @SerializedName("allow_club_updates") val allowClubUpdates: Boolean? = null,
    @SerializedName("jersey_size") val jerseySize: String? = null,
)
