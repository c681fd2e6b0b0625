package se.velrivik.pitch.model.entities.chat

import com.google.gson.annotations.SerializedName
import java.util.Date

/** A chat with one of the club's actors, as the chat list shows it. */
data class Chat(
    @SerializedName("chat_actor") val chatActor: ChatActor = ChatActor(),
    @SerializedName("last_message") val visibleMessage: String? = null,
    @SerializedName("unread_count") val unreadCount: Long? = null,
    @SerializedName("blur_free_user") val blurFreeUser: Boolean? = null,
    @SerializedName("date") val date: Date? = null
) {
    val displayedTitle: String? get() = chatActor.name
    val displayedAvatarUrl: String? get() = chatActor.avatarUrl
    val displayedMessage: String? get() = visibleMessage
    val displayedDate: Date? get() = date
    val displayedUnreadCount: String? get() = unreadCount?.toString()

    /** The unread counter shows only while there is something unread. */
    fun shouldShowCounter(): Boolean = (unreadCount ?: 0L) > 0L

    companion object {
        /** Placeholder chats for the feed's chat header; the first stands for the club's chat. */
        fun createDummyChats(): List<Chat> = listOf(Chat(ChatActor(0L, "Club"), unreadCount = 0L))
    }
}
