/*
 * Describes a share that has not yet completed: its URL, the shared item, an optional target
 * component, a success flag and an analytics name. It also holds a lazily computed 16-bit item
 * hash and content type.
 */
package app.share

import android.content.ComponentName
import app.analytics.properties.ContentType
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.response.Video
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.model.entities.story.StoryItem
import share.ShareableContent

data class SharePendingEvent(
    val url: String,
    val item: ShareableContent,
    val componentName: ComponentName?,
    val success: Boolean?,
    val analyticsEventName: String?,
) : ShareEvent() {
    // Folds the upper 16 bits of the item's hash into the lower 16 bits.
    val itemHash: Int by lazy {
        // Infix operators run left to right here. For example, hash 0x12345678 gives 0x5678 xor
        // 0x1234 = 0x444C, so the result always lies in 0..65535.
        item.hashCode().let { hashCode ->
            hashCode and 0xffff xor (hashCode and 0xffff0000.toInt() ushr 16)
        }
    }
    val paramType: ContentType? by lazy {
        // Stories use their own type's mapping. Any Feed type other than ARTICLE or VIDEO counts
        // as LIVE_STREAM, and items of any other kind give null.
        when (item) {
            is StoryItem -> item.type.paramType
            is Video -> ContentType.VIDEO
            is Quiz -> ContentType.QUIZ
            is Poll -> ContentType.POLL
            is Feed -> when (item.type) {
                Type.ARTICLE -> ContentType.ARTICLE
                Type.VIDEO -> ContentType.VIDEO
                else -> ContentType.LIVE_STREAM
            }
            else -> null
        }
    }
}
