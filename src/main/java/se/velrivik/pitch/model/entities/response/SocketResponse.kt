package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** The payload of a socket reply: `{"response": ...}`. */
data class SocketResponse<T>(@SerializedName("response") val response: T)
