package se.velrivik.pitch.model.entities.response.onboarding

import com.google.gson.annotations.SerializedName

/**
 * One message of the onboarding and share-anything chats: a question or timer of the chat, or an
 * answer the user gave. Its type says how a message is shown.
 */
abstract class Reaction {
    abstract val id: String
    abstract val text: String?

    enum class Type {
        @SerializedName("text") TEXT,
        @SerializedName("image") IMAGE,
        @SerializedName("service") SERVICE
    }
}
