package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** The backend's plain envelope: `{"data": ...}`. */
data class SimpleResponse<T>(@SerializedName("data") val data: T)
