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
    private val keyExtractor: (Any) -> Boolean = { feedClass.isInstance(it) }

    override val itemType: KClass<Feed>
        get() = feedClass

    override val itemFilter: (Any) -> Boolean
        get() = keyExtractor

    /**
     * Items match when the selector gives equal values, including when both values are null.
     */
    override fun isItemTheSame(oldItem: Feed, newItem: Feed): Boolean {
        return keySelector(oldItem) == keySelector(newItem)
    }

    /**
     * Contents match only when they are equal as whole objects.
     */
    override fun isContentsTheSame(oldItem: Feed, newItem: Feed): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayloadOf(oldItem: Feed, newItem: Feed): Any? {
        return payloadFunction(oldItem, newItem)
    }
}
