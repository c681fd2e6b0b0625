package se.velrivik.pitch.model.entities.chat

import com.google.gson.annotations.SerializedName

/** A chat with one of the club's actors, as the chat list shows it. */
data class Chat(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null,
    @SerializedName("unread_count") val unreadCount: Long? = null
) {
    companion object {
        /** Placeholder chats for the feed's chat header; the first stands for the club's chat. */
        fun createDummyChats(): List<Chat> = listOf(Chat(id = 0L, name = "Club", unreadCount = 0L))
    }
}
