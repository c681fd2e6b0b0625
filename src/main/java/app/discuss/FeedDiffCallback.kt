package app.discuss

import app.binding.TypedItemCallback
import se.velrivik.pitch.model.entities.response.Feed

/**
 * Diff callback for Feed lists; item identity and the change payload come from the two supplied
 * functions.
 */
class FeedDiffCallback(
    private val contentKey: (Feed) -> Any?,
    private val payloadFactory: (Feed, Feed) -> Any?,
) : TypedItemCallback<Feed>() {

    private val keyMapper = FeedKeyMapper()
    private val feedClass = Feed::class

    /**
     * Items match when the key function (the callers pass Feed.id) gives equal values.
     */
    override fun isItemTheSame(oldItem: Feed, newItem: Feed) = contentKey(oldItem) == contentKey(newItem)

    override fun isContentsTheSame(oldItem: Feed, newItem: Feed): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayloadOf(oldItem: Feed, newItem: Feed): Any? {
        return payloadFactory(oldItem, newItem)
    }

    override val itemFilter = keyMapper

    override val itemType = feedClass

    // Accepts only items that are Feed instances
    inner class FeedKeyMapper : (Any) -> Boolean {
        override fun invoke(it: Any) = feedClass.isInstance(it)
    }

}
