/*
 * Diff callback for Feed items where the caller decides identity and change payloads: two items
 * are the same item when the where selector gives equal keys, and have the same content when they
 * are equal.
 */
package app.ui.handlers

import app.binding.TypedItemCallback
import se.velrivik.pitch.model.entities.response.Feed

class FeedDiffCallback(
    val where: (Feed) -> Any?,
    val getChange: (Feed, Feed) -> Any
) : TypedItemCallback<Feed>() {

    override val itemType = Feed::class

    override val itemFilter: (Any) -> Boolean = { itemType.isInstance(it) }

    override fun isContentsTheSame(
        oldItem: Feed,
        newItem: Feed,
    ): Boolean = oldItem == newItem

    override fun isItemTheSame(
        oldItem: Feed,
        newItem: Feed,
    ): Boolean =
        where(oldItem) == where(newItem)

        override fun getChangePayloadOf(oldItem: Feed, newItem: Feed): Any? =
            getChange(oldItem, newItem)
}
