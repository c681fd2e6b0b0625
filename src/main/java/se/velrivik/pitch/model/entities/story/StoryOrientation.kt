package se.velrivik.pitch.model.entities.story

import com.google.gson.annotations.SerializedName

/** How a story card is meant to be held. */
enum class StoryOrientation {
    @SerializedName("portrait") PORTRAIT,
    @SerializedName("landscape") LANDSCAPE
}
