/*
 * DiffUtil-style callback for Feed rows. Items count as the same when they are equal, and contents
 * count as the same when keySelector returns equal keys. The change payload is whatever
 * payloadFunction returns for the pair.
 */
package app.discuss

import app.binding.TypedItemCallback
import se.velrivik.pitch.model.entities.response.Feed
import kotlin.reflect.KClass

class ItemDiffCallback(
    private val keySelector: (Feed) -> Any,
    private val payloadFunction: (Feed, Feed) -> Any
) : TypedItemCallback<Feed>() {

    override val itemType: KClass<Feed>
        get() = Feed::class
    override val itemFilter: (Any) -> Boolean
        get() = {
            this.itemType.isInstance(it)
        }


    override fun isItemTheSame(a: Feed, b: Feed): Boolean {
        return a == b
    }

    override fun isContentsTheSame(a: Feed, b: Feed): Boolean {
        return keySelector(a) == keySelector(b)
    }

    override fun getChangePayloadOf(a: Feed, b: Feed): Any {
        return payloadFunction(a, b)
    }

}
