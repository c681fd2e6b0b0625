package se.velrivik.pitch.model.entities.story

import app.analytics.properties.ContentType
import androidx.annotation.StringRes
import com.ajansnaber.goztepe.R
import com.google.gson.annotations.SerializedName

/**
 * What a story card plays: a story clip or a livestream; paramType is how analytics names it, and
 * the two texts are what sharing an item of the type says (a clip is shared as a video).
 */
enum class StoryType(
    val paramType: ContentType,
    @StringRes val shareLinkTextPrefix: Int,
    @StringRes val shareDescriprion: Int
) {
    @SerializedName("story") STORY(ContentType.STORY, R.string.share_video_text, R.string.share_video_description),
    @SerializedName("livestream")
    LIVESTREAM(ContentType.LIVE_STREAM, R.string.share_livestream_text, R.string.share_livestream_description)
}
