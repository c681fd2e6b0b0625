package se.velrivik.pitch.model.entities.social

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One answer option of a quiz question; correct marks the right one. */
data class QuizOption(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("text") val text: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("correct") private val correct: Boolean = false
) : Serializable {
    fun isCorrect(): Boolean = correct
}
