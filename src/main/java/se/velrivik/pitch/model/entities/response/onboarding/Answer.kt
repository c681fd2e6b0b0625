package se.velrivik.pitch.model.entities.response.onboarding

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.chat.AnswerOption
import se.velrivik.pitch.model.entities.chat.StepAnswer
import se.velrivik.pitch.model.entities.oauth.OauthProviderDetailed
import java.util.Date

/**
 * One answer of an onboarding chat step: an option the user can pick (title, type) or the answer
 * they gave (text typed, or value: a chosen file or option value).
 */
@Parcelize
data class Answer(
    @SerializedName("id") override val id: String = "",
    @SerializedName("type") val type: Type = Type.TEXT,
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") override val text: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("step_id") val stepId: String? = null,
    @SerializedName("meta") val meta: OauthProviderDetailed? = null,
    @SerializedName("created_at") val createdAt: Date? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("choices") val choices: List<AnswerOption>? = null
) : Reaction(), Parcelable {

    /** The step the answer belongs to, when its id names a known one. */
    val step: Step? get() = Step.getStepById(stepId)

    /** The gender a jersey option stands for: its value, when that names one. */
    val gender: Gender? get() = value?.let { Gender.fromString(it) }

    /** The label of the option's button. */
    fun getAnswerTitle(context: Context): String = title ?: text.orEmpty()

    /** What the user's own chat bubble shows for this answer: what they typed, else the option picked. */
    fun getOwnMessageText(context: Context): String? = text ?: title ?: value

    /** The body sent to the server for this answer: its value, else its text. */
    fun toStepAnswer(): StepAnswer = StepAnswer(value ?: text)

    enum class Type {
        @SerializedName("positive") POSITIVE,
        @SerializedName("negative") NEGATIVE,
        @SerializedName("log_in") LOG_IN,
        @SerializedName("edit") EDIT,
        @SerializedName("text") TEXT,
        @SerializedName("image") IMAGE,
        @SerializedName("audio") AUDIO,
        @SerializedName("video") VIDEO,
        @SerializedName("open_premium") OPEN_PREMIUM;

        companion object {
            /** The MIME filter a file picker uses for a media answer; anything else takes any file. */
            @JvmStatic
            fun getContentType(type: Type): String = when (type) {
                IMAGE -> "image/*"
                AUDIO -> "audio/*"
                VIDEO -> "video/*"
                else -> "*/*"
            }
        }
    }

    companion object {
        /** An answer made on the device for a typed step: the text is both what was typed and its value. */
        @JvmStatic
        fun makeLocal(text: String, stepId: String, answerId: String, value: String): Answer =
            Answer(id = answerId, type = Type.TEXT, text = text, value = value, stepId = stepId, createdAt = Date())
    }
}
