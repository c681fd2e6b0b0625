/*
 * Gson maps the lowercase JSON strings to these constants; any other string reads as null, not
 * UNKNOWN.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** The foot a player prefers. */
enum class Foot {
    @SerializedName("left") LEFT,
    @SerializedName("right") RIGHT,
    @SerializedName("both") BOTH,
    @SerializedName("unknown") UNKNOWN
}
