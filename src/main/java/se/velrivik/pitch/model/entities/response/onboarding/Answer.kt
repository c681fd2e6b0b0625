package se.velrivik.pitch.model.entities.response.onboarding

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.chat.StepAnswer

/**
 * One answer a chat step offers (a button, a gender, a sign-in provider, a media type) or, made
 * locally, the answer the user typed.
 */
@Parcelize
data class Answer(
    @SerializedName("id") val id: String = "",
    @SerializedName("step_id") val stepId: String = "",
    @SerializedName("type") val type: Type? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("gender") val gender: Gender? = null,
    @SerializedName("meta") val meta: Meta? = null,
    @SerializedName("created_at") val createdAt: Date? = null
) : Parcelable {

    /** What kind of answer this is; the media types pick the file the user attaches. */
    enum class Type {
        @SerializedName("positive") POSITIVE,
        @SerializedName("negative") NEGATIVE,
        @SerializedName("edit") EDIT,
        @SerializedName("log_in") LOG_IN,
        @SerializedName("image") IMAGE,
        @SerializedName("video") VIDEO,
        @SerializedName("audio") AUDIO,
        @SerializedName("text") TEXT,
        @SerializedName("open_premium") OPEN_PREMIUM;

        companion object {
            /** The MIME type a file of this answer type is chosen by. */
            @JvmStatic
            fun getContentType(type: Type?): String = when (type) {
                IMAGE -> "image/*"
                VIDEO -> "video/*"
                AUDIO -> "audio/*"
                else -> "*/*"
            }
        }
    }

    /** A sign-in provider's details, carried by the social sign-in answers. */
    @Parcelize
    data class Meta(
        @SerializedName("full_name") val fullName: String? = null,
        @SerializedName("login_url") val loginUrl: String? = null,
        @SerializedName("redirect_endpoint") val redirectEndpoint: String? = null
    ) : Parcelable

    /** The step this answer belongs to; null for a step id the app does not know. */
    val step: Step?
        get() = Step.getStepById(stepId)

    /** The answer's label: its title, else its gender's name, else its text. */
    fun getAnswerTitle(context: Context): String =
        title ?: gender?.let { context.getString(it.textResId) } ?: text ?: ""

    /** What the user's own chat bubble shows for this answer. */
    fun getOwnMessageText(context: Context): String = text ?: getAnswerTitle(context)

    /** The body sent to the backend for this answer. */
    fun toStepAnswer(): StepAnswer = StepAnswer(value ?: id)

    companion object {
        /** An answer the user typed for the step, sent under the id of the step's answer option. */
        @JvmStatic
        fun makeLocal(value: String, stepId: String, id: String, text: String): Answer =
            Answer(id = id, stepId = stepId, type = Type.TEXT, text = text, value = value, createdAt = Date())
    }
}
