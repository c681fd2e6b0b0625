package se.velrivik.pitch.model.entities.chat.response

import com.google.gson.annotations.SerializedName

/** The step a chat waits on, with the steps before it and, at its end, a session token. */
data class ChatActiveStep(
    @SerializedName("token") val token: String? = null,
    @SerializedName("full_steps_list") val fullStepsList: List<ChatStep> = emptyList()
)
