package se.velrivik.pitch.model.entities.chat

import com.google.gson.annotations.SerializedName

/** The club's actor a chat is held with; its id opens the chat. */
data class ChatActor(
    @SerializedName("actor_id") val actor_id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null
)
