package se.velrivik.pitch.model.entities.story

import com.google.gson.annotations.SerializedName

/** Whether a story card can be shown yet. */
enum class StoryStatus {
    @SerializedName("ready") READY
}
