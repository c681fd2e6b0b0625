package se.velrivik.pitch.model.entities.response.onboarding

import androidx.lifecycle.LiveData
import com.google.gson.annotations.SerializedName
import java.util.Date

/** A message the chat sends: text (textFillLinks with its links filled in) or an image. */
data class Question(
    @SerializedName("id") override val id: String = "",
    @SerializedName("type") val type: Reaction.Type? = null,
    @SerializedName("text") override val text: String? = null,
    @SerializedName("text_fill_links") val textFillLinks: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("created_at") val createdAt: Date? = null
) : Reaction() {
    /** Whether the text is shown blurred; none is sent, so the text is not blurred. */
    @Transient
    val shouldBlurText: LiveData<Boolean>? = null
}
