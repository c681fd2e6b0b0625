/*
 * Builds a LocalLike from the response's liked flag, stamped with the current time, with id 0 and
 * typeId "kind:entityId"; for example, "post" and 7 give "post:7".
 */
package app.feed2

import app.feed.model.LocalLike
import se.velrivik.pitch.model.entities.response.ToggleLikeResponse
import java.util.Date

class LikeEntityMapper(private val kind: String, private val entityId: Long) : (ToggleLikeResponse) -> LocalLike {
    override fun invoke(response: ToggleLikeResponse): LocalLike {
        with(response) {
            return LocalLike(id = 0, type = kind, contentId = entityId, isLiked = liked, likeFetchTimer = Date(System.currentTimeMillis()), typeId = kind + ":" + entityId)
        }
    }
}
