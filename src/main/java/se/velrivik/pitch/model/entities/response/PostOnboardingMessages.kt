package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName
import java.util.Date
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

/** The messages shown after onboarding: those of the premium check and those after premium. */
data class PostOnboardingMessages(
    @SerializedName("check_premium_messages") val checkPremiumMessages: List<Message> = emptyList(),
    @SerializedName("post_premium_messages") val postPremiumMessages: List<Message> = emptyList()
) {
    /**
     * One chat bubble; a service message (a notice of the chat) is shown apart from the club's messages.
     * The row shows who sent it (name, avatar) and when.
     */
    data class Message(
        @SerializedName("text") val text: String? = null,
        @SerializedName("type") val type: Reaction.Type = Reaction.Type.TEXT,
        @SerializedName("contact_name") val contactName: String? = null,
        @SerializedName("contact_avatar_url") val contactAvatarUrl: String? = null,
        @SerializedName("inserted_at") val insertedAt: Date? = null
    ) {
        /** The avatar's address on https. */
        val contactAvatarUrlCorrected: String? get() = contactAvatarUrl?.replaceFirst("http://", "https://")
    }
}
