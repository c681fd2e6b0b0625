package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** The messages shown after onboarding, for users with and without premium. */
data class PostOnboardingMessages(
    @SerializedName("premium_messages") val premiumMessages: List<Message> = emptyList(),
    @SerializedName("messages") val messages: List<Message> = emptyList()
) {
    /** One chat bubble. */
    data class Message(@SerializedName("text") val text: String? = null)
}
