package app.feed2

import app.feed.model.LocalLike
import se.velrivik.pitch.model.entities.response.LikeResponse
import java.util.Date

class LikeEntityMapper(private val kind: String, private val entityId: Long) : (LikeResponse) -> LocalLike {
    override fun invoke(response: LikeResponse): LocalLike {
        with(response) {
            // kindId joins kind and entityId with a colon, so kind post and id 42 give post:42.
            return LocalLike(id = 0, kind = kind, entityId = entityId, like = liked, date = Date(System.currentTimeMillis()), kindId = kind + ":" + entityId)
        }
    }
}
