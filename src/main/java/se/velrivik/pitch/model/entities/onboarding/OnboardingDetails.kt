/*
 * Holds the profile details gathered in onboarding, read from JSON, and derives the favourite
 * player and gender from those raw fields.
 */
package se.velrivik.pitch.model.entities.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.chat.AnswerOption
import com.google.gson.annotations.SerializedName

@Parcelize
data class OnboardingDetails(
    @SerializedName("favorite_player_id") val favPlayerId : String?,
    @SerializedName("favorite_player_lineup_shirt_number") val favPlayerShirt : Int?,
    @SerializedName("first_name") val firstName : String?,
    @SerializedName("last_name") val lastName : String?,
    @SerializedName("gender") val genderString : String?,
    @SerializedName("phone_number") val phone : String?,
    @SerializedName("chat_actor_id") val chatActorId : Long
): Parcelable {
    /**
     * Built only when both the player id and shirt number are present; an empty string and nulls
     * fill the other AnswerOption fields.
     */
    val favoritePlayer: AnswerOption?
        get() = if(favPlayerId != null && favPlayerShirt != null)
            AnswerOption(favPlayerId, "", null, favPlayerShirt, null, null, null)
        else
            null

    /**
     * Null when no gender string arrived; otherwise whatever Gender.fromString returns for it.
     */
    val gender : Gender?
        get() = genderString?.let { Gender.fromString(it) }
}
