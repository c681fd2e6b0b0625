/*
 * Holds one chat answer option read from JSON, parcelable so it can be passed between screens; as
 * a PlayerListItem it fills a player list row.
 */
package se.velrivik.pitch.model.entities.chat

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import se.velrivik.pitch.model.entities.PlayerListItem

/** A choice offered with a chat answer, e.g. a player to pick as favourite. */
@Parcelize
data class AnswerOption(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String,
    @SerializedName("image_url") override val imageUrl: String?,
    @SerializedName("lineup_shirt_number") val lineupShirtNumber: Int?,
    @SerializedName("position") val position: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?
) : Parcelable, PlayerListItem {
    /**
     * The row's name is the option's text, not firstName and lastName joined.
     */
    override val fullName: String?
        get() = text
}
