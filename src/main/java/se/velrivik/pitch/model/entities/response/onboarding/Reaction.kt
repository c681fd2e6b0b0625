package se.velrivik.pitch.model.entities.response.onboarding

import com.google.gson.annotations.SerializedName

/** A reaction the chat shows to a step, such as an emoji. */
data class Reaction(@SerializedName("text") val text: String? = null)
