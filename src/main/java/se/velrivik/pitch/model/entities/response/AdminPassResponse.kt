package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** The admin pass shown as text in the settings. */
data class AdminPassResponse(@SerializedName("pass") val pass: String?)
