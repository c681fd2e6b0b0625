package se.velrivik.pitch.model.entities.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.chat.AnswerOption
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class OnboardingDetails(
    @b_2("favorite_player_id") val favPlayerId : String?,
    @b_2("favorite_player_lineup_shirt_number") val favPlayerShirt : Int?,
    @b_2("first_name") val firstName : String?,
    @b_2("last_name") val lastName : String?,
    @b_2("gender") val genderString : String?,
    @b_2("phone_number") val phone : String?,
    @b_2("chat_actor_id") val chatActorId : Long
): Parcelable {
    /**
     * Both the id and the shirt number are needed; the answer's text is left empty.
     */
    val favoritePlayer: AnswerOption?
        get() = if(favPlayerId != null && favPlayerShirt != null)
            AnswerOption(favPlayerId, "", null, favPlayerShirt, null, null, null)
        else
            null

    /**
     * Null when no gender string was received.
     */
    val gender : Gender?
        get() = genderString?.let { Gender.fromString(it) }
}
