package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** Where a player stood in the latest lineup. */
enum class Lineup {
    @SerializedName("starting") STARTING,
    @SerializedName("substitute") SUBSTITUTE
}
