package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** A single item in the backend's envelope: `{"data": ...}`. */
data class SingleDataResponse<T>(@SerializedName("data") val data: T)
