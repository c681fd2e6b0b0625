package se.velrivik.pitch.model.entities.chat

import com.google.gson.annotations.SerializedName

/** The answer given to a chat step. */
data class StepAnswer(@SerializedName("value") val value: String? = null)
