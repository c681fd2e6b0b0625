package app.feed3

import app.binding.TypedItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.response.Feed

internal class FeedDiffCallback(
    private val keySelector: (Feed) -> Any?,
    private val payloadFunction: (Feed, Feed) -> Any?
) : TypedItemCallback<Feed>() {

    private val feedClass = Feed::class
    /**
     * Accepts only Feed instances; null and other types give false.
     */
    private val keyExtractor: (Any?) -> Boolean = { feedClass.isInstance(it) }

    override fun getItemType(): KClass<Feed> {
        return feedClass
    }

    override fun getItemFilter(): (Any?) -> Boolean {
        return keyExtractor
    }

    /**
     * Items count as the same only when they are equal as whole objects.
     */
    override fun areItemsTheSame6(oldItem: Feed, newItem: Feed): Boolean {
        return oldItem == newItem
    }

    /**
     * Contents match when the selector gives equal values, including when both values are null.
     */
    override fun areContentsTheSame6(oldItem: Feed, newItem: Feed): Boolean {
        return keySelector(oldItem) == keySelector(newItem)
    }

    override fun getChangePayload6(oldItem: Feed, newItem: Feed): Any? {
        return payloadFunction(oldItem, newItem)
    }
}
