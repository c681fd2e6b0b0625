package se.velrivik.pitch.model.entities.social

import com.google.gson.annotations.SerializedName
import java.util.Date

/** A question of the social feed: a poll, a quiz or a man-of-the-match vote. */
abstract class Question(
    @SerializedName("type") var type: QuestionType,
    @SerializedName(value = "title", alternate = ["question"]) val title: String,
    @SerializedName("id") val id: Long,
    @SerializedName("answered") val answered: Boolean,
    @SerializedName("author_id") val authorId: String? = null,
    @SerializedName("background_image") val backgroundImage: String? = null,
    @SerializedName("premium") val premium: Boolean = false,
    @SerializedName("team_id") val teamId: Long = 0L,
    @SerializedName("match_id") val matchId: Long? = null,
    @SerializedName("shared") var shared: Boolean = false,
    @SerializedName("published_at") val publishedAt: Date? = null
) : java.io.Serializable {
    /** Whether the user has answered it already. */
    open val isAnswered: Boolean
        get() = answered

    /** Its id and type together: ids of different types may repeat. */
    val complexKey: String
        get() = "$type:$id"
}
