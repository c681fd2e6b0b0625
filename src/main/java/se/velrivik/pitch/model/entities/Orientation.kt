/*
 * Gson maps the JSON strings "portrait" and "landscape" to these two constants.
 */
package se.velrivik.pitch.model.entities

import com.google.gson.annotations.SerializedName

enum class Orientation {
    @SerializedName("portrait")
    PORTRAIT,
    @SerializedName("landscape")
    LANDSCAPE
}
