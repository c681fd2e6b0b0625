package se.velrivik.pitch.model.entities.chat.response

import com.google.gson.annotations.SerializedName

/** A step of a chat: who speaks in it and whether it waits for the user's answer. */
data class ChatStep(
    @SerializedName("id") val id: String = "",
    @SerializedName("text") val text: String? = null,
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("need_card") val needCard: Boolean = false,
    @SerializedName("contact") val contact: Contact? = null
) {
    /** The actor who speaks in a step. */
    data class Contact(
        @SerializedName("name") val name: String? = null,
        @SerializedName("avatar_url") val avatarUrl: String? = null
    )
}
