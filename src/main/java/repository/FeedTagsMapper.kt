package repository

import se.velrivik.pitch.model.entities.response.DynamicTag
import se.velrivik.pitch.model.entities.response.SingleDataResponse

/** The feed's tag tabs: the server's tags, then the default tag (the whole feed) last. */
object FeedTagsMapper : (SingleDataResponse<List<DynamicTag>>) -> List<Any> {
    override fun invoke(response: SingleDataResponse<List<DynamicTag>>): List<Any> =
        response.data + DynamicTag.defaultDynamicTag
}
