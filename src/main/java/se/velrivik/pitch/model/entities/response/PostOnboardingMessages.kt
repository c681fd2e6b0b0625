package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** The messages shown after onboarding: those of the premium check and those after premium. */
data class PostOnboardingMessages(
    @SerializedName("check_premium_messages") val checkPremiumMessages: List<Message> = emptyList(),
    @SerializedName("post_premium_messages") val postPremiumMessages: List<Message> = emptyList()
) {
    /** One chat bubble. */
    data class Message(@SerializedName("text") val text: String? = null)
}
