/*
 * Publishes the received dynamic tags to availableTypes, with the default tag appended as the last
 * entry.
 */
package app.match

import se.velrivik.pitch.model.entities.response.DynamicTag

class DynamicTagsMapper(private val owner: FeedViewModel) :
    (List<DynamicTag>) -> Unit {

    override fun invoke(tags: List<DynamicTag>) {
        val list = tags + listOf(DynamicTag.defaultDynamicTag)
        owner.availableTypes.postValue(list)
    }
}
