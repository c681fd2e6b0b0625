package se.velrivik.pitch.model.entities.story

import app.analytics.properties.ContentType
import com.google.gson.annotations.SerializedName

/** What a story card plays: a story clip or a livestream; paramType is how analytics names it. */
enum class StoryType(val paramType: ContentType) {
    @SerializedName("story") STORY(ContentType.STORY),
    @SerializedName("livestream") LIVESTREAM(ContentType.LIVE_STREAM)
}
