/*
 * Gson reads the JSON string "ready" as the only Status constant.
 */
package se.velrivik.pitch.model.entities

import com.google.gson.annotations.SerializedName

enum class Status {
    @SerializedName("ready")
    READY
}
